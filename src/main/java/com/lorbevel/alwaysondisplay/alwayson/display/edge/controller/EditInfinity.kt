/*
 * Binds the infinity section of the edge-border settings to myItem: two toggles choose between the
 * U and V options, and one slider sets the width. A toggle writes myItem.isInfinityType and the
 * slider writes myItem.wInf, and each is followed by myPreview.updateBorder(). The width is stored
 * in pixels and shown as a percentage of max. For that reason the slider is filled only once
 * myPreview.w is non-zero, and until then the main thread is polled every 100 ms.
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

class EditInfinity(
    var binding: LayoutEdgeBorderSettingBinding,
    var myPreview: MyPreview1,
) {
    /**
     * max sets the width range and is read from the preview's current width. For example, w = 1080
     * gives max = 270.
     */
    val max get() = myPreview.w / 4
    private val maxRa get() = myPreview.w / 10

    init {
        // The stored flag picks the starting mode: true maps to 1 (U) and false maps to 0 (V).
        // Applying the mode writes the flag back and calls updateBorder.
        if (myPreview.myItem.isInfinityType)    infinityUV(1)
        else infinityUV(0)

        binding.apply {
            if (myPreview.w != 0) {
                updateFirst()
            } else {
                // Poll until the preview has been measured
                val handler: Handler = Handler(Looper.getMainLooper())
                // Reposts itself every 100 ms while w is still 0, because updateFirst divides by
                // max.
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

            sbInfinityWidth.setOnSeekBarChangeListener(sbListener(binding.sbInfinityWidth))
            imgInfinityU.setOnClickListener { infinityUV(1) }
            tvInfinityU.setOnClickListener { infinityUV(1) }
            imgInfinityV.setOnClickListener { infinityUV(0) }
            tvInfinityV.setOnClickListener { infinityUV(0) }

        }
    }

    private fun updateFirst() {
        // This is the inverse of the listener mapping: with max 270, wInf 108 gives 40. Integer
        // division can drop one step, so progress 33 stores 89 and reloads as 32.
        binding.sbInfinityWidth.progress = myPreview.myItem.wInf * 100 / max
    }

    private fun sbListener(slider: View): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by updateFirst arrives with fromUser false, so it never writes back
                // into wInf.
                if (fromUser) {
                    when (progress) {
                        0 -> {
                        }
                        seekBar!!.max -> {
                        }
                    }
                    when (slider) {
                        binding.sbInfinityWidth -> {
                            // Converts a percentage to pixels with no offset: max 270 and progress
                            // 40 give 108, and progress 0 gives a width of 0.
                            myPreview.myItem.wInf = progress * max / 100
                            myPreview.updateBorder()
                        }
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
    }

    /**
     * Mode 1 highlights U and sets isInfinityType. Any other value highlights V and clears the
     * flag, and both paths recolour both icons and both labels.
     */
    private fun infinityUV(mode: Int) {
        if (mode == 1) {
            binding.imgInfinityU.setImageResource(R.drawable.ic_rbd_select)
            binding.imgInfinityV.setImageResource(R.drawable.ic_rbd)
            binding.imgInfinityU.setColorFilter(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.tvInfinityU.setTextColor(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.imgInfinityV.setColorFilter(Color.WHITE)
            binding.tvInfinityV.setTextColor(Color.WHITE)
            myPreview.myItem.isInfinityType = true
        } else {
            binding.imgInfinityV.setImageResource(R.drawable.ic_rbd_select)
            binding.imgInfinityU.setImageResource(R.drawable.ic_rbd)
            binding.imgInfinityV.setColorFilter(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.tvInfinityV.setTextColor(ContextCompat.getColor(myPreview.context,
                R.color.color_yellow))
            binding.imgInfinityU.setColorFilter(Color.WHITE)
            binding.tvInfinityU.setTextColor(Color.WHITE)
            myPreview.myItem.isInfinityType = false
        }
        myPreview.updateBorder()
    }

}
