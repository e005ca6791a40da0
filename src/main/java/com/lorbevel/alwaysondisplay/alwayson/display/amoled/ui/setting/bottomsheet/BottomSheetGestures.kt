/*
 * Shows a bottom sheet where the user picks one of five options for a gesture slot, starting from
 * the saved choice. onViewCreated reads the stored index for the slot, uses 0 when it gets -1,
 * marks the matching image and then attaches the click handlers. Option clicks only change index
 * and the images; nothing is stored until OK pushes index into the shared GesturesViewModel and
 * MySharedPref. The view model belongs to the activity, so the screen that opened the sheet sees
 * the same values.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetGestureBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.GesturesViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class BottomSheetGestures : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetGestureBinding
    private lateinit var listImage: List<ImageView>
    /**
     * Gesture slot 0..4: double tap, swipe up, down, left, right. Only show() sets it, also in the
     * arguments, from which a recreated sheet reads it back. Any other value loads nothing and OK
     * saves nothing.
     */
    private var tab = -1
    /**
     * Selected option and its position in listImage. It stays -1 until onViewCreated loads it, and
     * it is not saved with the fragment, so an unsaved pick is replaced by the stored value after
     * recreation.
     */
    private var index = -1
    private lateinit var viewModel: GesturesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tab = arguments?.getInt("tab", -1) ?: -1
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetGestureBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the activity gives the sheet the caller's instance; scoping it
        // to this fragment would create a private copy that the caller never sees.
        viewModel = ViewModelProvider(requireActivity()).get(GesturesViewModel::class.java)
        // The order here must match the indices set in onClick and stored in prefs, because
        // element n is the image for index n.
        listImage = listOf(
            binding.imgOptionOff,
            binding.imgOptionTurnOn,
            binding.imgOptionSketchPat,
            binding.imgOptionFlash,
            binding.imgOptionCamera
        )

        binding.tvTitle.setSize(20)
        binding.tvCancel.setSize(12)
        binding.tvOk.setSize(12)
        // Locale.ROOT keeps the uppercase result the same on every device, whatever its language.
        binding.tvCancel.text = binding.tvCancel.text.toString().uppercase(Locale.ROOT)
        binding.tvOk.text = binding.tvOk.text.toString().uppercase(Locale.ROOT)

        // A tab outside 0..4 matches no branch, so index stays -1 and the title keeps its layout
        // text.
        when (tab) {
            0 -> {
                index = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.GESTURE_DOUBLE_TAB)
                binding.tvTitle.text = getString(R.string.double_tap_screen)
            }

            1 -> {
                index = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_UP)
                binding.tvTitle.text = getString(R.string.swipe_up)
            }

            2 -> {
                index = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_DOWN)
                binding.tvTitle.text = getString(R.string.swipe_down)
            }

            3 -> {
                index = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_LEFT)
                binding.tvTitle.text = getString(R.string.swipe_left)
            }

            4 -> {
                index = MySharedPref.getSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_RIGHT)
                binding.tvTitle.text = getString(R.string.swipe_right)
            }
        }
        // A -1 from prefs or from an unmatched tab becomes 0, which marks the first image.
        if (index == -1) {
            index = 0
        }
        setSelected(index)
        onClick()
    }

    /**
     * Resets all five images to unselected and then marks one; an index outside 0..4 leaves none
     * marked.
     */
    private fun setSelected(index: Int) {
        for (imgView in listImage) {
            imgView.setImageResource(R.drawable.ic_rbd)
        }
        if (index in listImage.indices) {
            listImage[index].setImageResource(R.drawable.ic_rbd_select)
        }
    }

    /**
     * Sets tab and the arguments before the transaction so that onCreate finds the slot, including
     * after recreation.
     */
    fun show(supportFragmentManager: FragmentManager, tabIndex: Int) {
        tab = tabIndex
        arguments = Bundle().apply { putInt("tab", tabIndex) }
        this.show(supportFragmentManager, "BottomSheet Gesture")
    }

    private fun onClick() {
        binding.imgOptionOff.setOnClickListener {
            index = 0
            setSelected(index)
        }
        binding.imgOptionTurnOn.setOnClickListener {
            index = 1
            setSelected(index)
        }
        binding.imgOptionSketchPat.setOnClickListener {
            index = 2
            setSelected(index)
        }
        binding.imgOptionFlash.setOnClickListener {
            index = 3
            setSelected(index)
        }
        binding.imgOptionCamera.setOnClickListener {
            index = 4
            setSelected(index)
        }
        // Sends the same index to the view model and to prefs for the current slot. For example,
        // with tab 2 and the fourth option clicked, actionSwipeDown gets 3 and GESTURE_SWIPE_DOWN
        // stores 3. A tab outside 0..4 only dismisses.
        binding.tvOk.setOnClickListener {
            when (tab) {
                0 -> {
                    viewModel.actionDoubleTab.value = index
                    MySharedPref.updateSaveIndexByName(requireContext(), MySharedPref.GESTURE_DOUBLE_TAB, index)
                }

                1 -> {
                    viewModel.actionSwipeUp.value = index
                    MySharedPref.updateSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_UP, index)
                }

                2 -> {
                    viewModel.actionSwipeDown.value = index
                    MySharedPref.updateSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_DOWN, index)
                }

                3 -> {
                    viewModel.actionSwipeLeft.value = index
                    MySharedPref.updateSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_LEFT, index)
                }

                4 -> {
                    viewModel.actionSwipeRight.value = index
                    MySharedPref.updateSaveIndexByName(requireContext(), MySharedPref.GESTURE_SWIPE_RIGHT, index)
                }
            }
            dismiss()
        }
        // Drops the current pick; the view model and prefs keep their earlier values.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
