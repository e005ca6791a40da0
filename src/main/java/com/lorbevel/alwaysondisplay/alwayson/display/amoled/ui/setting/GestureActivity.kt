/*
 * Shows a settings screen listing five gestures (double tap and four swipes), each with the name
 * of the action assigned to it. onCreate gets the view model and registers LiveData observers that
 * rewrite each gesture's subtitle. It then fills the subtitles from the saved preference indexes,
 * wires the clicks and applies a one-time default. Tapping a gesture's title, subtitle or icon
 * opens the shared bottom sheet with that gesture's number. A subtitle changes whenever the
 * matching LiveData value changes.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityGestureBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetGestures
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class GestureActivity : BaseActivity() {
    lateinit var binding: ActivityGestureBinding
    lateinit var viewModel: GesturesViewModel
    /**
     * One sheet instance is reused for every gesture; only the number passed to show differs.
     */
    private lateinit var bottomSheetGestures: BottomSheetGestures
    override fun binding() {
        binding = ActivityGestureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A back press only closes the screen, and the back icon also goes through this
        // dispatcher, so both paths end in finish().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
    }

    override fun setSize() {
        binding.tvTitle.setSize(20)
        binding.tvDoubleTab.setSize(14)
        binding.tvSwipeUp.setSize(14)
        binding.tvSwipeDown.setSize(14)
        binding.tvSwipeLeft.setSize(14)
        binding.tvSwipeRight.setSize(14)

        binding.tvDoubleTabSub.setSize(12)
        binding.tvSwipeUpSub.setSize(12)
        binding.tvSwipeDownSub.setSize(12)
        binding.tvSwipeLeftSub.setSize(12)
        binding.tvSwipeRightSub.setSize(12)
    }

    /**
     * Reads each gesture's saved action index from preferences and shows the action's name. Any
     * index outside 0–4 is shown as "Off" because of the view model's range check.
     */
    private fun setUpDataSaved() {
        binding.tvDoubleTabSub.text = viewModel.getStringActionByIndex(
            MySharedPref.getSaveIndexByName(
                this,
                MySharedPref.GESTURE_DOUBLE_TAB
            )
        )
        binding.tvSwipeUpSub.text = viewModel.getStringActionByIndex(
            MySharedPref.getSaveIndexByName(
                this,
                MySharedPref.GESTURE_SWIPE_UP
            )
        )
        binding.tvSwipeDownSub.text = viewModel.getStringActionByIndex(
            MySharedPref.getSaveIndexByName(
                this,
                MySharedPref.GESTURE_SWIPE_DOWN
            )
        )
        binding.tvSwipeRightSub.text = viewModel.getStringActionByIndex(
            MySharedPref.getSaveIndexByName(
                this,
                MySharedPref.GESTURE_SWIPE_RIGHT
            )
        )

        binding.tvSwipeLeftSub.text = viewModel.getStringActionByIndex(
            MySharedPref.getSaveIndexByName(
                this,
                MySharedPref.GESTURE_SWIPE_LEFT
            )
        )
    }

    private fun setOnClickListener() {

        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Gesture numbers passed to the sheet are 0 for double tap, 1 swipe up, 2 swipe down, 3
        // swipe left and 4 swipe right.
        binding.tvDoubleTab.setOnClickListener {
            bottomSheetGestures.show(supportFragmentManager, 0)
        }
        // The subtitle and the icon forward to the title's click, so each gesture has a single
        // listener that opens the sheet.
        binding.tvDoubleTabSub.setOnClickListener {
            binding.tvDoubleTab.performClick()
        }

        binding.imgDoubleTab.setOnClickListener {
            binding.tvDoubleTab.performClick()

        }

        binding.tvSwipeUp.setOnClickListener {
            bottomSheetGestures.show(supportFragmentManager, 1)
        }

        binding.tvSwipeUpSub.setOnClickListener {
            binding.tvSwipeUp.performClick()
        }
        binding.imgSwipeUp.setOnClickListener {
            binding.tvSwipeUp.performClick()

        }

        binding.tvSwipeDown.setOnClickListener {
            bottomSheetGestures.show(supportFragmentManager, 2)
        }

        binding.tvSwipeDownSub.setOnClickListener {
            binding.tvSwipeDown.performClick()

        }
        binding.imgSwipeDown.setOnClickListener {
            binding.tvSwipeDown.performClick()

        }

        binding.tvSwipeLeft.setOnClickListener {
            bottomSheetGestures.show(supportFragmentManager, 3)
        }
        binding.tvSwipeLeftSub.setOnClickListener {
            binding.tvSwipeLeft.performClick()
        }
        binding.imgSwipeLeft.setOnClickListener {
            binding.tvSwipeLeft.performClick()

        }

        binding.tvSwipeRight.setOnClickListener {
            bottomSheetGestures.show(supportFragmentManager, 4)
        }
        binding.tvSwipeRightSub.setOnClickListener {
            binding.tvSwipeRight.performClick()
        }
        binding.imgSwipeRight.setOnClickListener {
            binding.tvSwipeRight.performClick()

        }
    }

    /**
     * LiveData delivers to observers only once the activity is started. A value set during
     * onCreate, such as the default from setupDefault, therefore reaches the subtitle after
     * onCreate returns and replaces what setUpDataSaved wrote.
     */
    private fun observeChange() {
        viewModel.actionDoubleTab.observe(this) {
            binding.tvDoubleTabSub.text = viewModel.getStringActionByIndex(it)
        }
        viewModel.actionSwipeDown.observe(this) {
            binding.tvSwipeDownSub.text = viewModel.getStringActionByIndex(it)

        }
        viewModel.actionSwipeUp.observe(this) {
            binding.tvSwipeUpSub.text = viewModel.getStringActionByIndex(it)

        }
        viewModel.actionSwipeRight.observe(this) {
            binding.tvSwipeRightSub.text = viewModel.getStringActionByIndex(it)
        }
        viewModel.actionSwipeLeft.observe(this) {
            binding.tvSwipeLeftSub.text = viewModel.getStringActionByIndex(it)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit and setUpDataSaved reads it directly, so binding() must have
        // assigned it by the time super.onCreate returns, or that access throws.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GesturesViewModel::class.java]
        bottomSheetGestures = BottomSheetGestures()
        observeChange()
        setUpDataSaved()
        setOnClickListener()
        setupDefault()
    }

    private fun setupDefault() {
        // This runs only while the flag is unset. The first time, double tap is set to index 1
        // ("Turn The Screen On") in both the view model and preferences, and the flag then keeps
        // later visits from overwriting the user's choice.
        if (!MySharedPref.getBooleanByName(this, "setup_gesture_default")) {
            viewModel.actionDoubleTab.value = 1
            MySharedPref.updateSaveIndexByName(this, MySharedPref.GESTURE_DOUBLE_TAB, 1)

            MySharedPref.updateBooleanByName(
                this, "setup_gesture_default", true
            )
        }
    }
}
