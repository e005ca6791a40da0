/*
 * Runs a two-step subscription screen: tab 0 shows StartProFragment and tab 1 shows
 * PremiumFragment. The shared PremiumViewModel's currentTabPremium picks the tab, and each change
 * to it calls switchFrag. onCreate picks the first tab from the "premium_template" intent extra.
 * The lambda given to MyBilling calls getPrice, which stores the week, month and year prices and
 * passes them to premiumFragment if it exists. goPremium starts a subscription purchase and closes
 * the screen with RESULT_OK when it succeeds.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium

import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityPremiumBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.remiads.a_pro.MyBilling
import com.lorbevel.remiads.a_pro.MyBillingSubsResult

class PremiumActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumBinding
    /**
     * Holds the last tab given to switchFrag, so the back callback can read it directly.
     */
    private var currentTab = 0
    private lateinit var viewModel: PremiumViewModel
    private var startProFragment: StartProFragment? = null
    private var premiumFragment: PremiumFragment? = null
    private var myBilling: MyBilling? = null
    /**
     * These stay null until getPrice receives an entry whose sku matches the string resource for
     * that period.
     */
    var priceWeek: String? = null
    var priceMonth: String? = null
    var priceYear: String? = null
    override fun binding() {
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On tab 1, back writes 0 to the ViewModel, and the observer then switches to
        // StartProFragment. On any other tab, back closes the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    if (currentTab == 1) {
                        viewModel.currentTabPremium.value = 0
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window lay out beyond the screen limits, for example under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        viewModel = ViewModelProvider(this)[PremiumViewModel::class.java]
        // With premium_template set, the screen opens on tab 1, and going back to tab 0 closes the
        // activity instead of showing the intro page.
        viewModel.currentTabPremium.observe(this) { i: Int? ->
            if (intent.getBooleanExtra("premium_template", false) && i != null && i == 0) {
                finish()
            }
            switchFrag(viewModel.currentTabPremium.value!!)
        }
        // The observer is registered before this value is set, so it also runs for the first tab
        // once the activity starts.
        viewModel.currentTabPremium.value =
            if (intent.getBooleanExtra("premium_template", false)) 1 else 0
        // Prices are asked for only when MyBilling calls this lambda.
        myBilling = MyBilling(this, false) { getPrice() }
    }

    /**
     * Requests the month, week and year SKUs, then matches each returned entry to the string
     * resource for its period.
     */
    private fun getPrice() {
        myBilling!!.getSkuList(
            { skuDetails ->
                if (isDestroyed || isFinishing) return@getSkuList
                // The fields and the fragment setters are updated on the main thread.
                runOnUiThread {
                    if (skuDetails != null) {
                        for (skuInfo in skuDetails) {
                            if (skuInfo?.sku == getString(R.string.pro_premium)) {
                                priceYear = skuInfo?.price
                                // If tab 1 has not been shown yet, premiumFragment is null, so
                                // only priceYear is stored.
                                premiumFragment?.setYear(skuInfo?.price.toString())
                            } else if (skuInfo?.sku == getString(R.string.pro_premium_month)) {
                                priceMonth = skuInfo?.price
                                premiumFragment?.setMonth(skuInfo?.price.toString())
                            } else if (skuInfo?.sku == getString(R.string.pro_premium_week)) {
                                priceWeek = skuInfo?.price
                                premiumFragment?.setWeek(skuInfo?.price.toString())
                            }
                        }
                    }
                }
            },
            getString(R.string.pro_premium_month),
            getString(R.string.pro_premium_week),
            getString(R.string.pro_premium)
        )
    }

    /**
     * index is a string resource id for the SKU, resolved with getString. Cancel and processing do
     * nothing, and errors show a toast.
     */
    fun goPremium(index: Int) {
        myBilling!!.makePurchaseSubscription(getString(index), object : MyBillingSubsResult() {
            override fun onPurchasesCancel() {
            }

            override fun onNotConnect() {
                Toast.makeText(this@PremiumActivity, "Error", Toast.LENGTH_SHORT).show()
            }

            override fun onPurchasesProcessing() {
            }

            override fun onPurchasesDone() {
                // Success sets RESULT_OK before finish, so the caller can see that the purchase
                // completed.
                setResult(RESULT_OK)
                Toast.makeText(this@PremiumActivity, "Complete", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onPurchaseError() {
                Toast.makeText(this@PremiumActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Sets scroll to true each time the window gains focus.
        if (hasFocus) viewModel.scroll.value = true
    }

    /**
     * Each fragment is created once and reused afterwards. Tab 0 slides in from the start edge and
     * tab 1 from the end edge.
     */
    private fun switchFrag(type: Int) {
        currentTab = type
        var fragment: Fragment? = null
        var enterTransition: Transition? = Slide(Gravity.START)
        when (type) {
            0 -> {
                if (startProFragment == null) {
                    startProFragment = StartProFragment()
                }
                fragment = startProFragment
            }
            1 -> {
                if (premiumFragment == null) premiumFragment = PremiumFragment()
                fragment = premiumFragment
                enterTransition = Slide(Gravity.END)
            }
        }
        val bundle = Bundle()
        bundle.putString("param1", "this is fragment one")
        fragment!!.arguments = bundle
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        fragment.enterTransition = enterTransition
        // Replaces whatever is in frame_layout and adds the transaction to the back stack.
        ft.replace(R.id.frame_layout, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun setSize() {

    }
}
