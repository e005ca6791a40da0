// Stand-in for the QuadFlask colour picker's dialog builder: an AlertDialog around a ColorPickerView.
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.flask.colorpicker.ColorPickerView

fun interface ColorPickerClickListener {
    fun onClick(d: DialogInterface, lastSelectedColor: Int, allColors: Array<Int>)
}

class ColorPickerDialogBuilder private constructor(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var density = 8
    private lateinit var view: ColorPickerView

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    /**
     * The type is ignored in this stub, which always shows swatch rows; the library draws its
     * wheel in the chosen style.
     */
    fun wheelType(type: ColorPickerView.WHEEL_TYPE) = this

    fun density(density: Int) = apply { this.density = density }

    fun setPositiveButton(text: String, listener: ColorPickerClickListener) = apply {
        builder.setPositiveButton(text) { d, _ ->
            listener.onClick(d, view.selectedColor, arrayOf(view.selectedColor))
        }
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) = apply {
        builder.setNegativeButton(text, listener)
    }

    fun build(): AlertDialog {
        view = ColorPickerView(context, density)
        return builder.setView(view).create()
    }

    companion object {
        fun with(context: Context) = ColorPickerDialogBuilder(context)
    }
}
