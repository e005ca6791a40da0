/*
 * Brightness-picker bottom sheet: it sizes the labels, limits the seek bar to 10–100 and keeps the
 * brightness field and percentage label in step with the bar through the listener. The saved value
 * is loaded into the bar last. OK writes the field to default shared preferences under BRIGHTNESS,
 * while Cancel closes without saving.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetBrightnessBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SeekbarCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetBrightness : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetBrightnessBinding
    /**
     * Starts at 10, the same floor the listener clamps to and the default read back from
     * preferences.
     */
    var brightness = 10
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        BottomSheetBrightnessBinding.inflate(layoutInflater).apply {
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.setSize(20)
            tvTime.setSize(20)
            tvCancel.setSize(12)
            tvOk.setSize(12)
            // setMin exists only from API 26, so older devices let the bar reach 0 and rely on the
            // clamp below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekbarBrightness.setMin(10)
            }
            seekbarBrightness.setMax(100)
            seekbarBrightness.setListener(object : SeekbarCallback {
                override fun onProgress(progress: Int) {
                    // Example: progress 4 on an older device becomes 10 and shows "10%"; progress
                    // 55 stays 55.
                    brightness = if (progress <= 10) 10 else progress
                    tvTime.text = "$brightness%"
                }
            })
            tvOk.setOnClickListener {
                val editor = MySharedPref.getDefaultSharedPreferences(requireContext()).edit()
                editor.putInt(MySharedPref.BRIGHTNESS, brightness)
                editor.apply()
                dismiss()
            }
            tvCancel.setOnClickListener { dismiss() }
        }
        // Set after the listener is attached, so the bar opens at the stored value.
        binding.seekbarBrightness.progress = MySharedPref.getDefaultSharedPreferences(requireContext()).getInt(MySharedPref.BRIGHTNESS, 10)
    }
}
