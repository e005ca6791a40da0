/*
 * Settings screen for the always-on view's shortcut buttons and display timing, all stored in
 * MySharedPref. Boolean rows flip and save themselves on tap. The home-button, timeout and time-on
 * choices arrive through ScreenShortcutViewModel's LiveData and are saved here when observed. The
 * three timing options (always on, a timeout, or a time-on window) are kept exclusive through the
 * IS_TIME_OUT and IS_TIME_ON flags, and updateTimeout redraws the panel from what is saved.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityScreenShortcutBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetDateTime
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetHomeButton
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetTime
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class ScreenShortcutActivity : BaseActivity() {
    private lateinit var binding: ActivityScreenShortcutBinding
    /**
     * Obtained from ViewModelProvider, so it outlives a recreated screen along with the values it
     * last held.
     */
    lateinit var viewModel: ScreenShortcutViewModel

    /**
     * Must have run by the time super.onCreate returns, since onCreate uses binding right after
     * it.
     */
    override fun binding() {
        binding = ActivityScreenShortcutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back closes the timeout panel first, then the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.layoutSetTimeOut.root.visibility == View.VISIBLE) {
                    binding.layoutSetTimeOut.root.visibility = View.GONE
                } else finish()
            }
        })
    }

    override fun setSize() {
        binding.tvTitle.setSize(20)
        binding.tvGeneral.setSize(14)
        binding.tvShortCut.setSize(14)
        binding.tvFade.setSize(14)
        binding.tvTimeout.setSize(14)
        binding.tvVibration.setSize(14)
        binding.tvShowHomeButton.setSize(14)
        binding.tvShowCalculatorButton.setSize(14)
        binding.tvShowFlashButton.setSize(14)
        binding.tvShowSketchButton.setSize(14)
        binding.tvFadeSub.setSize(12)
        binding.tvTimeoutSub.setSize(12)
        binding.tvVibrateSub.setSize(12)
        binding.tvShowHomeButtonSub.setSize(12)
        binding.tvShowSketchButtonSub.setSize(12)
        binding.layoutSetTimeOut.apply {
            tvTitleTimeout.setSize(20)
            tvAlwaysOn.setSize(14)
            tvSetTimeout.setSize(14)
            tvSetTimeon.setSize(14)
            tvSetTimeoutSub.setSize(12)
            tvSetTimeonSub.setSize(12)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched before observeChange, which subscribes to its LiveData.
        viewModel = ViewModelProvider(this)[ScreenShortcutViewModel::class.java]
        // Goes through the dispatcher so the back arrow also closes the timeout panel first.
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setToggle(MySharedPref.IS_FADE, binding.imgSelectFade, binding.tvFade, binding.tvFadeSub, binding.imgFade)
        setToggle(MySharedPref.IS_VIBRATE, binding.imgSelectVibrate, binding.tvVibration, binding.tvVibrateSub, binding.imgVibrate)
        // The home subtitle is left out here because it opens the home-button sheet instead of
        // toggling.
        setToggle(MySharedPref.IS_SHOW_HOME_BUTTON, binding.imgSelectShowHomeButton, binding.tvShowHomeButton)
        setToggle(MySharedPref.IS_CALCULATOR, binding.imgSelectShowCalculatorButton, binding.tvShowCalculatorButton, binding.imgShowCalculatorButton)
        setToggle(MySharedPref.IS_FLASH, binding.imgSelectShowFlashButton, binding.tvShowFlashButton, binding.imgShowFlashButton)
        setToggle(MySharedPref.IS_SKETCH, binding.imgSelectShowSketchButton, binding.tvShowSketchButton, binding.tvShowSketchButtonSub, binding.imgShowSketchButton)

        // Shows the saved home-button choice as text before any sheet is opened.
        binding.tvShowHomeButtonSub.text = viewModel.handleHomeButton(MySharedPref.getSaveIndexByName(this, MySharedPref.BUTTON_HOME_INDEX))
        binding.tvShowHomeButtonSub.setOnClickListener { BottomSheetHomeButton().show(supportFragmentManager, "home") }
        // The icon forwards to the subtitle, so both open the same sheet.
        binding.imgShowHomeButton.setOnClickListener { binding.tvShowHomeButtonSub.performClick() }
        setOnClickTimeout()
        observeChange()
        // Fills the timeout row and panel from saved values on each creation.
        updateTimeout()
    }

    // Restores the saved state into the icon before any click listener exists; each click flips and saves it.
    private fun setToggle(key: String, imgSelect: ImageView, vararg views: View) {
        // isOn is shared by every clickable view of one row, so tapping the icon or any label
        // flips the same value.
        var isOn = MySharedPref.getBooleanByName(this, key)
        imgSelect.setImageResource(if (isOn) R.drawable.ic_select_all else R.drawable.ic_select_none)
        (views.toList() + imgSelect).forEach {
            it.setOnClickListener {
                isOn = !isOn
                imgSelect.setImageResource(if (isOn) R.drawable.ic_select_all else R.drawable.ic_select_none)
                MySharedPref.updateBooleanByName(this, key, isOn)
            }
        }
    }

    private fun setOnClickTimeout() {
        // The panel is shown in place over the list, and back hides it again.
        binding.tvTimeout.setOnClickListener { binding.layoutSetTimeOut.root.visibility = View.VISIBLE }
        // Subtitle and icon forward to the title, so all three open the panel.
        binding.tvTimeoutSub.setOnClickListener { binding.tvTimeout.performClick() }
        binding.imgTimeout.setOnClickListener { binding.tvTimeout.performClick() }
        binding.layoutSetTimeOut.apply {
            // Same as system back: closes only the panel while it is open.
            imgBackTimeout.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            tvAlwaysOn.setOnClickListener {
                // Clearing both flags selects always on.
                MySharedPref.updateBooleanByName(this@ScreenShortcutActivity, MySharedPref.IS_TIME_OUT, false)
                MySharedPref.updateBooleanByName(this@ScreenShortcutActivity, MySharedPref.IS_TIME_ON, false)
                updateTimeout()
            }
            imgSelectShowAlwaysOn.setOnClickListener { tvAlwaysOn.performClick() }
            tvSetTimeout.setOnClickListener { BottomSheetTime().show(supportFragmentManager, "time") }
            tvSetTimeoutSub.setOnClickListener { tvSetTimeout.performClick() }
            imgSelectShowSetTimeout.setOnClickListener { tvSetTimeout.performClick() }
            tvSetTimeon.setOnClickListener { BottomSheetDateTime().show(supportFragmentManager, "time_on") }
            tvSetTimeonSub.setOnClickListener { tvSetTimeon.performClick() }
            imgSelectShowSetTimeon.setOnClickListener { tvSetTimeon.performClick() }
        }
    }

    // A recreated screen is handed the view model's last values again: only values published after this are handled.
    private fun <T> observeNew(data: MutableLiveData<T>, onNew: (T) -> Unit) {
        // If the LiveData already holds a value, observe delivers it at once and old swallows just
        // that one; from an empty LiveData nothing is skipped.
        var old = data.value != null
        data.observe(this) { if (old) old = false else onNew(it) }
    }

    // The sheets only publish their choice; saving it is done here.
    private fun observeChange() {
        // Saving the home-button index and refreshing its subtitle happen together, so the row
        // shows what was just stored.
        observeNew(viewModel.homeButtonIndex) {
            MySharedPref.updateSaveIndexByName(this, MySharedPref.BUTTON_HOME_INDEX, it)
            binding.tvShowHomeButtonSub.text = viewModel.handleHomeButton(it)
        }
        observeNew(viewModel.timeout) {
            MySharedPref.updateSaveIndexByName(this, MySharedPref.TIME_OUT, it)
            // Picking a timeout selects that option and drops the time-on window, keeping the two
            // flags exclusive.
            MySharedPref.updateBooleanByName(this, MySharedPref.IS_TIME_OUT, true)
            MySharedPref.updateBooleanByName(this, MySharedPref.IS_TIME_ON, false)
            updateTimeout()
        }
        observeNew(viewModel.timeEnd) {
            // Only stores the end; the window takes effect once timeStart arrives.
            MySharedPref.updateString(this, MySharedPref.TIME_ON_END, it)
        }
        // timeStart is published after timeEnd, so the window is complete here.
        observeNew(viewModel.timeStart) {
            MySharedPref.updateString(this, MySharedPref.TIME_ON_START, it)
            MySharedPref.updateBooleanByName(this, MySharedPref.IS_TIME_ON, true)
            MySharedPref.updateBooleanByName(this, MySharedPref.IS_TIME_OUT, false)
            updateTimeout()
        }
    }

    // Marks the chosen option (always on, timeout or time-on window) and shows it on the timeout row.
    private fun updateTimeout() {
        val pref = MySharedPref.getDefaultSharedPreferences(this)
        val isTimeOut = MySharedPref.getBooleanByName(this, MySharedPref.IS_TIME_OUT)
        val isTimeOn = MySharedPref.getBooleanByName(this, MySharedPref.IS_TIME_ON)
        // TIME_OUT defaults to 1 when unsaved, giving "1 Minute"; 5 gives "5 Minutes".
        val time = pref.getInt(MySharedPref.TIME_OUT, 1)
        binding.layoutSetTimeOut.apply {
            tvSetTimeoutSub.text = if (time == 1) "$time Minute" else "$time Minutes"
            val start = pref.getString(MySharedPref.TIME_ON_START, "")
            // With no saved start, the sub-line keeps the text it already has.
            if (!start.isNullOrEmpty()) tvSetTimeonSub.text = "$start - ${pref.getString(MySharedPref.TIME_ON_END, "")}"
            // Always on is marked only when neither flag is set.
            imgSelectShowAlwaysOn.setImageResource(if (!isTimeOut && !isTimeOn) R.drawable.ic_select_all else R.drawable.ic_select_none)
            imgSelectShowSetTimeout.setImageResource(if (isTimeOut) R.drawable.ic_select_all else R.drawable.ic_select_none)
            imgSelectShowSetTimeon.setImageResource(if (isTimeOn) R.drawable.ic_select_all else R.drawable.ic_select_none)
            // The main row repeats the chosen option's text; if both flags were set, the timeout
            // wins.
            binding.tvTimeoutSub.text = when {
                isTimeOut -> tvSetTimeoutSub.text
                isTimeOn -> tvSetTimeonSub.text
                else -> tvAlwaysOn.text
            }
        }
    }
}
