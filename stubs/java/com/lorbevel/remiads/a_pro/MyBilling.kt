// Stand-in for the maker's billing library: no store, so no product details and no purchase (unpaid).
package com.lorbevel.remiads.a_pro

import android.app.Activity
import android.os.Handler
import android.os.Looper

class SkuInfo(val sku: String, val price: String)

class MyBilling(activity: Activity, test: Boolean, onReady: () -> Unit) {
    init {
        Handler(Looper.getMainLooper()).post { onReady() }
    }

    fun getSkuList(callback: (List<SkuInfo?>?) -> Unit, vararg skus: String) = callback(emptyList())

    fun makePurchaseSubscription(sku: String, result: MyBillingSubsResult) = result.onNotConnect()
}
