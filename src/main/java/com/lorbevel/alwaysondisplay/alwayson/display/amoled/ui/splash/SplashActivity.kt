/*
 * Runs the splash screen: animates a progress bar, initialises Firebase and has SplashController
 * load ads. SplashController's completion callback calls onEnd. onEnd writes default settings and
 * opens onboarding while skip_show_onboard is not stored as true, and otherwise opens
 * HomeActivity. Either way the splash then finishes. The controller is created in onCreate before
 * onResume and onPause use it.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivitySplashBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.remiads.SplashController
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * This is declared nullable but is always set in onCreate. The non-null assertions in onResume
     * and onPause rely on onCreate running first.
     */
    private var splashController: SplashController? = null
    /**
     * Holds the current progress value from 0 to 99. It is advanced only by the runnable below.
     */
    var loadingProgress = 0
    override fun binding() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.apply {
            tvContainAds.setSize(12)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Progress starts after 300 ms and advances every 30 ms from 0 to 99, which takes about
        // 300 + 99 × 30 = 3270 ms. It then stops reposting, as it does once the splash finishes.
        val mHandler = Handler(Looper.getMainLooper())
        val mRunnable = object : Runnable {
            override fun run() {
                // Checking isFinishing stops the bar from updating once onEnd has finished the
                // activity.
                if (loadingProgress <= 99 && !isFinishing) {
                    binding.seekbar.progress = loadingProgress
                    binding.seekbar.invalidate()
                    // The repost and increment happen only below 99. After progress 99 is drawn,
                    // no further callback is posted.
                    if (loadingProgress < 99) {
                        mHandler.postDelayed(this, 30)
                        loadingProgress++
                    }
                }
            }
        }
        mHandler.postDelayed(mRunnable, 300)
        // Firebase is initialised before the Analytics instance is requested.
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        // The controller calls back into onEnd when it is done, and onEnd chooses the next screen.
        splashController = SplashController(this) {
            onEnd()
        }
        splashController!!.loadAds()
    }
    private fun setupByDefault(context: Context) {
        // Storing true here makes every later launch skip onboarding. The four feature flags below
        // are also switched on as starting defaults.
        MySharedPref.updateBooleanByName(context, "skip_show_onboard", true)
        MySharedPref.updateBooleanByName(
            context,
            MySharedPref.IS_FLASH,
            true
        )
        MySharedPref.updateBooleanByName(
            context,
            MySharedPref.IS_CALCULATOR,
            true
        )
        MySharedPref.updateBooleanByName(
            context,
            MySharedPref.IS_SKETCH,
            true
        )
        MySharedPref.updateBooleanByName(
            context,
            MySharedPref.IS_SHOW_HOME_BUTTON,
            true
        )
    }

    private fun onEnd() {
        // When this flag does not read true, the defaults are written before onboarding opens.
        // Later launches then read true and go straight to HomeActivity.
        if (!MySharedPref.getBooleanByName(this, "skip_show_onboard")) {
            setupByDefault(this@SplashActivity)
            startActivity(
                Intent(
                    this@SplashActivity,
                    OnBoardingActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
            )
        }
        // The splash finishes after either route, so Back never returns to it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume event to the controller, which depends on the one created in
        // onCreate.
        splashController!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        splashController!!.onPause()
    }
}
