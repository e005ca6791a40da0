/*
 * Bottom sheet for choosing a start and end time. It loads the saved start and end strings from
 * default shared preferences, presets two time pickers from them and tracks picker changes in the
 * start and end fields. OK hands both strings to the activity-scoped ScreenShortcutViewModel and
 * dismisses, so saving is left to whatever observes that view model; Cancel only dismisses.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetDateTimeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.ScreenShortcutViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDateTime : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetDateTimeBinding
    lateinit var viewModel: ScreenShortcutViewModel
    /**
     * Holds "hour:minute" with no zero padding, so 9:05 becomes "9:5"; until a picker reports a
     * change it keeps the string read from preferences.
     */
    var start: String = ""
    var end: String = ""

    /**
     * Runs once the dialog has attached the view, so root.parent is the sheet container that
     * BottomSheetBehavior is taken from; peek height is 4/5 of Common.screenHeight, e.g. 1600 for
     * a 2000-pixel screen.
     */
    override fun onStart() {
        super.onStart()
        val parentView = binding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.peekHeight = Common.screenHeight * 4 / 5
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetDateTimeBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the host screen shares this instance and sees the values
        // posted on OK.
        viewModel =
            ViewModelProvider(requireActivity()).get(ScreenShortcutViewModel::class.java)
        start = MySharedPref.getDefaultSharedPreferences(requireContext())
            .getString(MySharedPref.TIME_ON_START, "") ?: ""
        end = MySharedPref.getDefaultSharedPreferences(requireContext())
            .getString(MySharedPref.TIME_ON_END, "") ?: ""
        binding.apply {
            tvTitle.setSize(20)
            tvTimeEnd.setSize(14)
            tvTimeStart.setSize(14)
            tvCancel.setSize(12)
            tvOk.setSize(12)
            tvCancel.text = tvCancel.text.toString().uppercase()
            tvOk.text = tvOk.text.toString().uppercase()
        }
        binding.dateTimePickerStart.setOnTimeChangedListener { _, hour, minute ->
            start = "$hour:$minute"
        }
        binding.dateTimePickerEnd.setOnTimeChangedListener { _, hour, minute -> end = "$hour:$minute" }
        // Preset the saved times, or 8:30 and 17:30 when none is saved, only on API 23+;
        // start/end change only through the listeners, so the saved times are split first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val savedStart = start.split(":")
            val savedEnd = end.split(":")
            // split always returns at least one element, so [0] cannot throw; a missing or
            // non-numeric part falls back to the default.
            binding.dateTimePickerStart.hour = savedStart[0].toIntOrNull() ?: 8
            binding.dateTimePickerStart.minute = savedStart.getOrNull(1)?.toIntOrNull() ?: 30
            binding.dateTimePickerEnd.hour = savedEnd[0].toIntOrNull() ?: 17
            binding.dateTimePickerEnd.minute = savedEnd.getOrNull(1)?.toIntOrNull() ?: 30
        }
        binding.tvOk.setOnClickListener {
            // Both values are posted in the same unpadded format the listeners build.
            viewModel.timeEnd.value = end
            viewModel.timeStart.value = start
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
