// Stand-in for the QuadFlask colour picker's view: rows of hue swatches at a few shades plus greys; a tap selects one.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

class ColorPickerView(context: Context, density: Int) : LinearLayout(context) {
    /**
     * Only FLOWER is defined in this stub; the library's wheel types also include CIRCLE.
     */
    enum class WHEEL_TYPE { FLOWER }

    var selectedColor = 0
        private set
    private var selected: View? = null
    private val dp = resources.displayMetrics.density

    init {
        orientation = VERTICAL
        setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), 0)
        // Saturation and value of each hue row; a last row runs from white to black.
        val shades = listOf(0.35f to 1f, 0.7f to 1f, 1f to 1f, 1f to 0.6f, 1f to 0.3f)
        for (r in 0..shades.size) {
            val row = LinearLayout(context)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, (32 * dp).toInt()))
            for (i in 0 until density) {
                val color = if (r < shades.size) {
                    Color.HSVToColor(floatArrayOf(360f * i / density, shades[r].first, shades[r].second))
                } else {
                    val g = 255 - 255 * i / maxOf(1, density - 1)
                    Color.rgb(g, g, g)
                }
                val v = View(context)
                v.background = swatch(color, false)
                v.setOnClickListener { select(it, color) }
                row.addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    private fun select(view: View, color: Int) {
        selected?.background = swatch(selectedColor, false)
        selected = view
        selectedColor = color
        view.background = swatch(color, true)
    }

    private fun swatch(color: Int, on: Boolean) = GradientDrawable().apply {
        setColor(color)
        if (on) {
            val light = Color.red(color) * 3 + Color.green(color) * 6 + Color.blue(color) > 1280
            setStroke((4 * dp).toInt(), if (light) Color.BLACK else Color.WHITE)
        }
    }
}
