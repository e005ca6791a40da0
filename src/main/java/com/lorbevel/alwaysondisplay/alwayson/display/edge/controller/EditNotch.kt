/*
 * Binds the notch section of the edge-border settings to myItem through five sliders: top and
 * bottom width, height, and top and bottom corner radius. Each slider shows its field as a
 * percentage of a limit derived from the preview width. A user drag converts the percentage back
 * to pixels, writes the field and calls myPreview.updateBorder(). The sliders are filled only once
 * myPreview.w is non-zero, and until then the main thread is polled every 100 ms.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.controller

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.LayoutEdgeBorderSettingBinding
import com.lorbevel.alwaysondisplay.alwayson.display.edge.MyPreview1

class EditNotch(
    var binding: LayoutEdgeBorderSettingBinding,
    var myPreview: MyPreview1,
) {
    /**
     * These limits are read from the preview's current width. For example, w = 1080 gives
     * maxW 720, maxH 216 and maxR 108.
     */
    val maxW get() = myPreview.w * 2 / 3
    /**
     * Height is also derived from the width, not from h.
     */
    val maxH get() = myPreview.w / 5
    val maxR get() = myPreview.w / 10

    init {
        binding.apply {

            if (myPreview.w != 0) {
                updateFirst()
            } else {
                // Poll until the preview has been measured
                val handler: Handler = Handler(Looper.getMainLooper())
                // Reposts itself every 100 ms while w is 0, because updateFirst divides by all
                // three limits.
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

            sbNotchWidthTop.setOnSeekBarChangeListener(sbListener(sbNotchWidthTop))
            sbNotchWidthBottom.setOnSeekBarChangeListener(sbListener(sbNotchWidthBottom))
            sbNotchHeight.setOnSeekBarChangeListener(sbListener(sbNotchHeight))
            sbNotchRadiusTop.setOnSeekBarChangeListener(sbListener(sbNotchRadiusTop))
            sbNotchRadiusBottom.setOnSeekBarChangeListener(sbListener(sbNotchRadiusBottom))

        }
    }

    private fun updateFirst() {
        // Converts pixels to a percentage: with maxW 720, xTop 360 gives 50. Progress set here
        // arrives with fromUser false, so the listener leaves myItem unchanged.
        binding.sbNotchWidthTop.progress = myPreview.myItem.xTop * 100 / maxW
        binding.sbNotchWidthBottom.progress = myPreview.myItem.xBot * 100 / maxW
        binding.sbNotchHeight.progress = myPreview.myItem.height * 100 / maxH
        binding.sbNotchRadiusTop.progress = myPreview.myItem.raTop * 100 / maxR
        binding.sbNotchRadiusBottom.progress = myPreview.myItem.raBot * 100 / maxR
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
                        binding.sbNotchWidthTop -> {
                            myPreview.myItem.xTop = progress * maxW / 100
                        }
                        binding.sbNotchWidthBottom -> {
                            myPreview.myItem.xBot = progress * maxW / 100
                        }
                        binding.sbNotchHeight -> {
                            // Progress of 19 or less leaves height at its last value. The lowest
                            // height a drag can set is therefore 20 * 216 / 100 = 43 for w = 1080,
                            // and updateBorder is still called.
                            if (progress > 19) {
                                myPreview.myItem.height = progress * maxH / 100
                            }
                        }
                        binding.sbNotchRadiusTop -> {
                            // With maxR 108, progress 50 gives a top radius of 54.
                            myPreview.myItem.raTop = progress * maxR / 100
                        }
                        binding.sbNotchRadiusBottom -> {
                            myPreview.myItem.raBot = progress * maxR / 100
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
}
