// Stand-in for the maker's billing library: the outcomes of a subscription purchase.
package com.lorbevel.remiads.a_pro

abstract class MyBillingSubsResult {
    abstract fun onPurchasesCancel()

    abstract fun onNotConnect()

    abstract fun onPurchasesProcessing()

    abstract fun onPurchasesDone()

    abstract fun onPurchaseError()
}
