/*
 * Settings screen for brightness: one row opens a bottom sheet for the level, and the other
 * toggles a boost flag. isBoost is loaded from MySharedPref in onCreate. Each toggle then flips
 * it, swaps the check icon and writes it back at once, which keeps the field, the icon and stored
 * value in step. Secondary labels and icons forward their clicks to the main rows, so each action
 * has a single listener.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityBrightnessBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetBrightness
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref

class BrightnessActivity : BaseActivity() {
    private lateinit var binding: ActivityBrightnessBinding
    /**
     * Mirrors the stored BRIGHTNESS_BOOST flag. It is only valid after onCreate has loaded it.
     */
    private var isBoost = false

    override fun binding() {
        binding = ActivityBrightnessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is tied to this activity's lifecycle and is enabled from the start, so
        // every back press, including the one from imgBack, simply finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

    }

    override fun setSize() {
        binding.tvTitle.setSize(20)
        binding.tvBrightnessControl.setSize(14)
        binding.tvBrightnessLevel.setSize(14)
        binding.tvBrightnessBoost.setSize(14)
        binding.tvBrightnessLevelSub.setSize(12)
        binding.tvBrightnessBoostSub.setSize(12)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The icon below is set from this stored value so that the screen opens showing the saved
        // state.
        isBoost = MySharedPref.getBooleanByName(this, MySharedPref.BRIGHTNESS_BOOST)

        binding.imgSelectBoost.apply {
            setImageResource(
                if (isBoost) {
                    R.drawable.ic_select_all
                } else {
                    R.drawable.ic_select_none
                }
            )
        }
        binding.tvBrightnessLevel.setOnClickListener {
            // A new sheet instance is created on each tap and shown under the tag "brightness".
            BottomSheetBrightness().show(supportFragmentManager, "brightness")
        }
        binding.tvBrightnessLevelSub.setOnClickListener {
            // performClick routes the tap through the level row's listener, so the sheet is opened
            // from one place only.
            binding.tvBrightnessLevel.performClick()
        }
        binding.imgBrightnessLevel.setOnClickListener {
            binding.tvBrightnessLevel.performClick()
        }
        binding.tvBrightnessBoost.setOnClickListener {
            // The field is flipped before the icon and storage are updated, so both of them see
            // the new value.
            isBoost = !isBoost
            binding.imgSelectBoost.setImageResource(
                if (isBoost) {
                    R.drawable.ic_select_all
                } else {
                    R.drawable.ic_select_none
                }
            )
            // The flag is saved on every toggle, with no separate save step.
            MySharedPref.updateBooleanByName(this, MySharedPref.BRIGHTNESS_BOOST, isBoost)
        }
        binding.tvBrightnessBoostSub.setOnClickListener {
            // Forwarding the click keeps the flip-and-save logic in the main row's listener alone.
            binding.tvBrightnessBoost.performClick()
        }
        binding.imgBrightnessBoost.setOnClickListener {
            binding.tvBrightnessBoost.performClick()
        }
        binding.imgBack.setOnClickListener {
            // Going through the dispatcher runs the registered callback, so the back arrow behaves
            // exactly like the system Back.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
