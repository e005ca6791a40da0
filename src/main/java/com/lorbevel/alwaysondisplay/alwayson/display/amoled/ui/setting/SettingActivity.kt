/*
 * Builds a settings screen from ActivitySettingBinding and wires each row to an action. Some rows
 * open further screens from inside the callback passed to FullManager.showAds, others call
 * FileUtil helpers or show a RateDialog, and the premium button opens PremiumActivity directly.
 * binding() inflates the layout and must have run before onCreate sets listeners, because binding
 * is lateinit. The back icon and system back both go through one dispatcher callback that finishes
 * the activity. onResume and onPause forward the lifecycle to the FullManager singleton.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivitySettingBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.RateDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.MyThemeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.remiads.ads.FullManager

class SettingActivity : BaseActivity() {
    /**
     * Accessing this before binding() assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding
    override fun binding() {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback is created enabled (true) and tied to this activity's lifecycle, so back
        // presses finish the activity instead of running the default handling.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Titles use 20, section and row labels 14, and row subtitles 12, all through the setSize
     * extension.
     */
    override fun setSize() {
        binding.tvSetting.setSize(20)
        binding.tvAdvanced.setSize(14)
        binding.tvFunction.setSize(14)

        binding.tvApp.setSize(14)
        binding.tvService.setSize(14)

        binding.tvShortCut.setSize(14)
        binding.tvNotification.setSize(14)
        binding.tvGestures.setSize(14)
        binding.tvGesturesSub.setSize(12)
        binding.tvServiceSub.setSize(12)
        binding.tvShortCutSub.setSize(12)
        binding.tvNotificationSub.setSize(12)

        binding.tvMyAod.setSize(14)
        binding.tvMoreApp.setSize(14)
        binding.tvRate.setSize(14)
        binding.tvShare.setSize(14)
        binding.tvFeedback.setSize(14)
        binding.tvPolicy.setSize(14)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Listeners are set only after super.onCreate, since they dereference binding.
        super.onCreate(savedInstanceState)
        setOnClickItemApp()
        binding.imgBack.setOnClickListener {
            // Routes through the dispatcher, so the icon reaches the same finish() callback as
            // system back.
            onBackPressedDispatcher.onBackPressed()
        }


        binding.imgPremium.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }


        binding.btnMyAod.setOnClickListener {
            // The target screen is started inside the lambda handed to showAds, not directly on
            // click.
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, MyThemeActivity::class.java))

            }

        }

    }

    private fun setOnClickItemApp() {
        binding.btnService.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, BrightnessActivity::class.java))
            }
        }

        binding.btnShortCut.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, ScreenShortcutActivity::class.java))

            }

        }

        binding.btnGestures.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, GestureActivity::class.java))
            }
        }

        binding.btnNotification.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        }
        binding.btnFeedBack.setOnClickListener {
            FileUtil.sendFeedback(this)
        }

        binding.btnMoreApp.setOnClickListener {
            FileUtil.moreApps(this)
        }

        binding.btnShare.setOnClickListener {
            FileUtil.shareApp(this)
        }

        binding.btnPolicy.setOnClickListener {
            FileUtil.policy(this)
        }

        // A new RateDialog is built on every click.
        binding.btnRate.setOnClickListener {
            val rateDialog = RateDialog(this)
            // The window's default background is replaced with a transparent one before show().
            rateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rateDialog.show()


        }

    }

    override fun onResume() {
        super.onResume()
        // The same activity instance is passed to FullManager in onResume and onPause.
        FullManager.getInstance().onResume(this)
    }

    override fun onPause() {
        super.onPause()
        FullManager.getInstance().onPause(this)
    }


}
