package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.util.TypedValue
import android.widget.SeekBar
import android.widget.TextView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SeekbarCallback

/**
 * Sets the text size in px so that [size] on a Constant.sizeDesign-wide screen keeps its share of
 * the real screen width, e.g. 18 on a 1080 px screen gives 54 px.
 */
fun TextView.setSize(size: Int) {
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        size * Common.screenWidth / Constant.sizeDesign.toFloat()
    )
}

@JvmName("setSizeOf")
fun setSize(view: TextView, size: Int) = view.setSize(size)

/**
 * Reports every progress change, also those set in code, so callers that set the saved value after
 * attaching this see it.
 */
fun SeekBar.setListener(cb: SeekbarCallback) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            cb.onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
