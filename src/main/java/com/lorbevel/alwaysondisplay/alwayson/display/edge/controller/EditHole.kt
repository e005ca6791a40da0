/*
 * Binds the hole section of the edge-border settings to myItem: two toggles pick the hole shape,
 * and four sliders set its left and top position, its radius or width, and its height. A toggle
 * writes myItem.isHoleType and changes which rows are shown. Each slider writes one field of
 * myItem and then calls myPreview.updateBorder(). Slider ranges depend on the preview's measured
 * size, so the sliders are filled from myItem only once myPreview.w is non-zero.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.controller

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.LayoutEdgeBorderSettingBinding
import com.lorbevel.alwaysondisplay.alwayson.display.edge.MyPreview1

class EditHole(
    var binding: LayoutEdgeBorderSettingBinding,
    var myPreview: MyPreview1,
) {
    /**
     * Both limits are read from the preview's current size, so they hold once it is measured. For
     * example, w = 1080 gives maxR = 270.
     */
    val maxR get() = myPreview.w / 4
    val maxH get() = myPreview.h / 10


    init {
        // A stored isHoleType of true maps to mode 0 and false maps to mode 1. Applying the mode
        // writes the same flag back and calls updateBorder before any slider is filled.
        circleAndRound(if (!myPreview.myItem.isHoleType) 1 else 0)

        binding.apply {
            imgHoleCircle.setOnClickListener { circleAndRound(0) }
            tvHoleCircle.setOnClickListener { circleAndRound(0) }
            imgHoleRound.setOnClickListener { circleAndRound(1) }
            tvHoleRound.setOnClickListener { circleAndRound(1) }

            if (myPreview.w != 0) {
                updateFirst()
            } else {
                // Poll until the preview has been measured
                val handler: Handler = Handler(Looper.getMainLooper())
                // The runnable reposts itself every 100 ms for as long as w stays 0. Only w is
                // checked, not h.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (myPreview.w != 0) {
                            updateFirst()
                        } else {
                            handler.postDelayed(this, 100);
                        }
                    }
                }, 100)
            }

            // Listeners are attached whether or not updateFirst has run yet. Progress set from
            // code arrives with fromUser false and is ignored, so filling the sliders never writes
            // back into myItem.
            sbHolePositionLeft.setOnSeekBarChangeListener(sbListener(binding.sbHolePositionLeft))
            sbHolePositionTop.setOnSeekBarChangeListener(sbListener(binding.sbHolePositionTop))
            sbHoleRadius.setOnSeekBarChangeListener(sbListener(binding.sbHoleRadius))
            sbHoleHeight.setOnSeekBarChangeListener(sbListener(binding.sbHoleHeight))

        }
    }

    private fun sbListener(slider: View): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    when (progress) {
                        0 -> {
                        }
                        seekBar!!.max -> {
                        }
                    }
                    when (slider) {
                        binding.sbHolePositionLeft -> {
                            myPreview.myItem.xc = progress
                            updateView()
                        }
                        binding.sbHolePositionTop -> {
                            myPreview.myItem.yc = progress
                            updateView()
                        }
                        binding.sbHoleRadius -> {
                            // Maps a percentage to pixels with a floor of 10. With w = 1080, maxR
                            // is 270, so progress 50 gives 50 * 270 / 100 + 10 = 145, and progress
                            // 0 gives 10.
                            myPreview.myItem.wc = progress * maxR / 100 + 10
                        }
                        binding.sbHoleHeight -> {
                            myPreview.myItem.hc = progress * maxH / 100 + 10
                        }
                    }
                    myPreview.updateBorder()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
    }

    private fun updateFirst() {
        // Maxima are set before any progress because a SeekBar clamps progress to its current max.
        // Without this order, an xc or yc above the old max would be cut.
        binding.sbHolePositionLeft.max = myPreview.w
        binding.sbHolePositionTop.max = myPreview.h
        updateView()
        // This is the inverse of the listener mapping: wc 145 with maxR 270 gives (145 - 10) * 100
        // / 270 = 50. Integer division can land one step low, so progress 33 stores wc 99 and
        // reloads as 32.
        binding.sbHoleRadius.progress = (myPreview.myItem.wc - 10) * 100 / maxR
        binding.sbHoleHeight.progress = (myPreview.myItem.hc - 10) * 100 / maxH
    }

    internal fun updateView() {
        binding.sbHolePositionLeft.progress = myPreview.myItem.xc
        binding.sbHolePositionTop.progress = myPreview.myItem.yc
    }

    /**
     * Mode 1 highlights the round option and clears isHoleType. Any other value highlights the
     * circle option and sets the flag, and both paths recolour both icons and both labels.
     */
    private fun circleAndRound(mode: Int) {
        if (mode == 1) {
            binding.imgHoleCircle.setImageResource(R.drawable.ic_rbd)
            binding.imgHoleRound.setImageResource(R.drawable.ic_rbd_select)
            binding.imgHoleRound.setColorFilter(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.tvHoleRound.setTextColor(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.imgHoleCircle.setColorFilter(Color.WHITE)
            binding.tvHoleCircle.setTextColor(Color.WHITE)
            myPreview.myItem.isHoleType = false
        } else {
            binding.imgHoleCircle.setImageResource(R.drawable.ic_rbd_select)
            binding.imgHoleRound.setImageResource(R.drawable.ic_rbd)
            binding.imgHoleCircle.setColorFilter(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.tvHoleCircle.setTextColor(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.imgHoleRound.setColorFilter(Color.WHITE)
            binding.tvHoleRound.setTextColor(Color.WHITE)
            myPreview.myItem.isHoleType = true
        }
        updateLayout(mode)
        myPreview.updateBorder()
    }

    /**
     * Hides the height row first and shows it again only for mode 1, where the radius slider is
     * relabelled as width. Mode 0 keeps height hidden and labels the same slider as radius.
     */
    private fun updateLayout(mode: Int) {
        binding.tvHoleHeight.visibility = View.GONE
        binding.sbHoleHeight.visibility = View.GONE
        if (mode == 1) {
            binding.tvHoleHeight.visibility = View.VISIBLE
            binding.sbHoleHeight.visibility = View.VISIBLE
            binding.tvHoleRadius.text = binding.root.context.getString(R.string.hole_width)
        } else {
            binding.tvHoleRadius.visibility = View.VISIBLE
            binding.sbHoleRadius.visibility = View.VISIBLE
            binding.tvHoleRadius.text = binding.root.context.getString(R.string.hole_radius)
        }
    }
}
