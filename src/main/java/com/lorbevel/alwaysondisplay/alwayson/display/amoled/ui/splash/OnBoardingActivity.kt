/*
 * Hosts the onboarding pages and sizes their texts. BaseActivity's binding and setSize hooks are
 * overridden for this. The Next button on the third page asks FullManager to show an ad, and its
 * callback opens HomeActivity and finishes this screen. onResume and onPause forward the lifecycle
 * to the same FullManager instance.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityOnboardingBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.remiads.ads.FullManager

class OnBoardingActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    override fun binding() {
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.apply {
            tvOnboardTitle1.setSize(32)
            tvOnboardTitle2.setSize(32)
            tvOnboardTitle3.setSize(32)
            tvOnboardDes1.setSize(20)
            tvOnboardDes2.setSize(20)
            tvOnboardDes3.setSize(20)
            tvOnboardNext1.setSize(18)
            tvOnboardNext2.setSize(18)
            tvOnboardNext3.setSize(18)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window may draw beyond the usual layout limits, so the onboarding content can extend
        // under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // This relies on binding already being inflated by the time super.onCreate returns,
        // because binding is lateinit.
        binding.tvOnboardNext3.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, HomeActivity::class.java))
                // Finishing means Back from HomeActivity does not return to onboarding.
                finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        FullManager.getInstance().onResume(this)
    }

    override fun onPause() {
        super.onPause()
        FullManager.getInstance().onPause(this)
    }
}
