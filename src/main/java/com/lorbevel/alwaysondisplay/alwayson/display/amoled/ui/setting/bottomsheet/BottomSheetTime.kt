/*
 * Shows a bottom sheet for picking a timeout in minutes with a seekbar. The label is rewritten on
 * every progress callback, and a progress of 0 counts as 1 minute. The starting value comes from
 * the TIME_OUT preference. OK passes `time` to the activity-scoped view model's timeout, and
 * Cancel closes without writing.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetTimeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SeekbarCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.ScreenShortcutViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetTime : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetTimeBinding
    lateinit var viewModel: ScreenShortcutViewModel
    /**
     * String resource id for the title. The shown code always uses set_time_out.
     */
    private var title = R.string.set_time_out
    /**
     * Currently chosen minutes, set by the seekbar callback and by the saved preference.
     */
    var time = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ScreenShortcutViewModel::class.java)
        binding.tvTitle.setSize(20)
        binding.tvTime.setSize(20)
        binding.tvCancel.setSize(12)
        binding.tvOk.setSize(12)

        binding.tvTitle.text = getString(title)

        // Seekbar positions run from 0 to 60.
        binding.seekbarTime.max = 60
        binding.seekbarTime.setListener(object : SeekbarCallback {
            override fun onProgress(progress: Int) {
                // Clamps 0 up to 1 so the value is never below one minute. For example, 0 gives "1
                // Minute" and 5 gives "5 Minutes".
                time = if (progress == 0) 1 else progress
                binding.tvTime.text =
                    if (time == 1) "$time Minute" else "$time Minutes"
            }
        })
        // Falls back to 1 when no timeout has been saved.
        val savedTime = MySharedPref.getDefaultSharedPreferences(requireContext())
            .getInt(MySharedPref.TIME_OUT, 1)
        // Seeds time directly, so pressing OK without moving the seekbar sends the stored value
        // back unchanged.
        time = savedTime
        binding.seekbarTime.progress = time
        binding.tvOk.setOnClickListener {
            viewModel.timeout.value = time
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

}
