/*
 * Shows a bottom sheet of eleven selectable rows for choosing the home button option. Tapping a
 * row's image or its label marks that row as the only selected one. Pressing OK writes that index
 * to homeButtonIndex on the activity-scoped ScreenShortcutViewModel and closes the sheet, while
 * Cancel closes it without writing. The current choice lives in `selected`, which starts from the
 * value in shared preferences. onViewCreated must build listImg before any click handler or
 * setItemSelected can run.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetHomeButtonBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.ScreenShortcutViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetHomeButton : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetHomeButtonBinding
    lateinit var viewModel: ScreenShortcutViewModel
    /**
     * Images in row order. A row's position here is the value stored in selected and sent to the
     * view model, so reordering the list changes what each index means.
     */
    private lateinit var listImg: List<ImageView>
    /**
     * Index of the highlighted row. It is only published when OK is pressed.
     */
    private var selected = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. The dialog places the
        // returned root itself.
        binding = BottomSheetHomeButtonBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sets text sizes through the setSize extension: 14 for every row label, 20 for the title and
     * 12 for the two buttons.
     */
    private fun setSize() {
        binding.tv1.setSize(14)
        binding.tv2.setSize(14)
        binding.tv3.setSize(14)
        binding.tv4.setSize(14)
        binding.tv5.setSize(14)
        binding.tv6.setSize(14)
        binding.tv7.setSize(14)
        binding.tv8.setSize(14)
        binding.tv9.setSize(14)
        binding.tv10.setSize(14)
        binding.tv11.setSize(14)
        binding.tvTitle.setSize(20)
        binding.tvCancel.setSize(12)
        binding.tvOk.setSize(12)

    }

    override fun onStart() {
        super.onStart()
        // The behavior belongs to the sheet container that wraps the root. That container exists
        // once the dialog is shown, which is why this runs in onStart.
        val parent = binding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // Multiplying before dividing keeps integer math exact enough. For example, 2000 * 9 / 10
        // = 1800, whereas 9 / 10 alone would be 0.
        bottomSheetBehavior.peekHeight = Common.screenHeight * 9 / 10
    }

    /**
     * Resets every other image to the unselected drawable, then marks index. An index outside
     * 0..10, such as -1, leaves every row unselected.
     */
    private fun setItemSelected(index: Int) {
        listImg.forEachIndexed { i, v ->
            if (i != index) {
                v.setImageResource(R.drawable.ic_rbd)
            }
        }
        if (index in 0 until listImg.size) {
            listImg[index].setImageResource(R.drawable.ic_rbd_select)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ScreenShortcutViewModel::class.java)
        setSize()
        listImg = listOf(
            binding.img1,
            binding.img2,
            binding.img3,
            binding.img4,
            binding.img5,
            binding.img6,
            binding.img7,
            binding.img8,
            binding.img9,
            binding.img10,
            binding.img11
        )
        // Each image click records its own position and redraws all rows.
        listImg.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                selected = index
                setItemSelected(selected)
            }
        }
        // Label taps forward to the matching image, so the image listener is the one place that
        // changes selected.
        binding.tv1.setOnClickListener {
            binding.img1.performClick()
        }
        binding.tv2.setOnClickListener {
            binding.img2.performClick()
        }
        binding.tv3.setOnClickListener {
            binding.img3.performClick()
        }
        binding.tv4.setOnClickListener {
            binding.img4.performClick()
        }
        binding.tv5.setOnClickListener {
            binding.img5.performClick()
        }
        binding.tv6.setOnClickListener {
            binding.img6.performClick()
        }
        binding.tv7.setOnClickListener {
            binding.img7.performClick()
        }
        binding.tv8.setOnClickListener {
            binding.img8.performClick()
        }
        binding.tv9.setOnClickListener {
            binding.img9.performClick()
        }
        binding.tv10.setOnClickListener {
            binding.img10.performClick()
        }
        binding.tv11.setOnClickListener {
            binding.img11.performClick()
        }
        // Only this button writes to the shared view model, so the host screen sees the choice
        // after the sheet closes.
        binding.tvOk.setOnClickListener {
            viewModel.homeButtonIndex.value = selected
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Start from the saved choice so confirming without a new pick keeps it
        selected = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.BUTTON_HOME_INDEX)
        setItemSelected(selected)
    }
}
