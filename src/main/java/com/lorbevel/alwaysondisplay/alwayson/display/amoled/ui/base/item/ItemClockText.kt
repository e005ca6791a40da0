/*
 * Draws the current time as text in one of five layouts inside a box placed by fractional position
 * and width, and turns its settings into a save object. setStyle picks the shape of the box and
 * flags the gradient for rebuilding. draw then formats the time from calender through
 * getTextByStyle and passes it to the DrawHelper routine for that style. Styles 0, 1, 3 and 4
 * paint with a linear gradient shader built here. Style 2 instead passes the two colors to
 * DrawHelper together with a white second paint. The isCreateShader flag from the base item
 * carries the rebuild request from setStyle to draw.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemClockTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.EnglishNumberToWords

import java.util.Calendar

class ItemClockText(context: Context) : ItemBase() {
    /**
     * Layout index from 0 to 4, read by draw and getTextByStyle. Change it through setStyle so
     * that ratio and the shader flag stay in step.
     */
    var styleText = 0
    var rect: Rect = Rect()
    var text: String = "12:20"
    var direction = CircleColorView.Direction.ANGLE_270
    private var myShader: Shader? = null
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.WHITE
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Second paint that is handed to the style 2 routine along with the main paint; draw updates
     * only its typeface.
     */
    private val subPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = Color.WHITE }
    var typefaceName: String = ""
    var typeface: Typeface? = null


    init {
        typefaceName = "";
        posX = 0.3f
        posY = 0.1f
        widthPercent = 0.4f
        setStyle(styleText);

        // typefaceName was cleared just above, so this always loads the bundled nunito_bold font.
        typeface = if (typefaceName.equals("", ignoreCase = true))
            ResourcesCompat.getFont(context, R.font.nunito_bold);
        else
            Typeface.createFromAsset(context.assets, "font/" + typefaceName);

    }

    override fun getItemType(): ItemType {
        return ItemType.TypeClock;
    }

    fun setStyle(style: Int) {
        styleText = style;
        // Styles 0 and 4 are a single line, such as 9:05 or 9:05:07, so their box is three times
        // as wide as it is tall. The other styles stack lines in a square box.
        if (styleText == 0 || styleText == 4) {
            ratio = 3f;
        } else {
            ratio = 1f;
        }

        isCreateShader = true
    }

    private fun createShader() {
        // The end points depend on width and height, so this runs only after draw has sized the
        // box.
        rectF = Common.generate2point(direction, width, height);
        myShader = LinearGradient(
            rectF.left,
            rectF.top,
            rectF.right,
            rectF.bottom,
            startColor,
            endColor,
            Shader.TileMode.REPEAT
        )
        paint.shader = myShader
        isCreateShader = false
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        typeface?.let {
            paint.typeface = it
            subPaint.typeface = it
        }

        // Alpha maps brightness onto 0 to 255, so 80 gives 204, and the gradient shader is drawn
        // with this alpha.
        paint.alpha = (brightness * 2.55f).toInt()

        text = getTextByStyle(styleText)

        canvas.save()
        canvas.translate(
            posX * canvas.width, posY * canvas.height
        )
        width = widthPercent * canvas.width
        height = width / ratio

        // Style 2 never builds a shader here, so for that style the flag stays set until the style
        // 2 branch below clears it.
        if (myShader == null || isCreateShader) {
            if (styleText != 2)
                createShader()
        }

        // This indexed assignment calls Rect.set(0, 0, width, height) on the translated canvas.
        rect[0, 0, width.toInt()] = height.toInt()

        // Style values outside 0 to 4 match no branch, so nothing is drawn for them.
        when (styleText) {
            0 -> {
                DrawHelper.drawRectTextFit(canvas, paint, text, rect)
            }
            1 -> {
                DrawHelper.drawRect2LineTextFit(canvas, paint, Paint.Align.CENTER, text, rect)
            }
            2 -> {
                // The true argument is passed only on the first draw after the flag was raised,
                // and the flag is then cleared. As a result it reaches DrawHelper once per rebuild
                // request.
                if (isCreateShader) {
                    DrawHelper.drawRectMultiLineTextFitColor(
                        canvas, paint,
                        Paint.Align.LEFT, text,
                        rect, subPaint, true,
                        startColor, endColor
                    )
                    isCreateShader = false
                } else {
                    DrawHelper.drawRectMultiLineTextFitColor(
                        canvas, paint, Paint.Align.LEFT, text, rect,
                        subPaint, false, startColor, endColor
                    )
                }
            }
            3 -> {
                // Uses the same two-line text as style 1, but draws it with the special routine
                // aligned right.
                DrawHelper.drawRectTextSpecial(canvas, paint, Paint.Align.RIGHT, text, rect)
            }
            4 -> {
                DrawHelper.drawRectTextFit(canvas, paint, text, rect)
            }
        }

        canvas.restore()
    }


    /**
     * Adds a leading zero below 10, so 7 becomes 07 and 12 stays 12; the Calendar fields used here
     * are never negative.
     */
    private fun padTwoDigits(value: Int): String {
        if (value < 10)
            return "0$value"
        return "$value";
    }

    private fun getTextByStyle(style: Int): String {
        var text = "";
        when (style) {
            0 -> {
                // HOUR_OF_DAY gives a 24-hour clock with no padding on the hour, such as 9:05 or
                // 21:05.
                text = "" + calender.get(Calendar.HOUR_OF_DAY) + ":" +
                        padTwoDigits(calender.get(Calendar.MINUTE))
            }
            1 -> {
                text =
                    padTwoDigits(calender.get(Calendar.HOUR_OF_DAY)) + "\n" +
                            padTwoDigits(calender.get(Calendar.MINUTE))
            }
            2 -> {
                // Builds three lines: the fixed word It's, then the hour and the minute, each
                // spelled out by EnglishNumberToWords.
                text =
                    "It's" + "\n" +
                            EnglishNumberToWords.convert(calender.get(Calendar.HOUR_OF_DAY)) + "\n" +
                            EnglishNumberToWords.convert(calender.get(Calendar.MINUTE))

            }
            3 -> {
                text =
                    padTwoDigits(calender.get(Calendar.HOUR_OF_DAY)) + "\n" +
                            padTwoDigits(calender.get(Calendar.MINUTE))
            }

            4 -> {
                text =
                    "" + calender.get(Calendar.HOUR_OF_DAY) + ":" +
                            padTwoDigits(calender.get(Calendar.MINUTE)) + ":" +
                            padTwoDigits(calender.get(Calendar.SECOND))
            }
            else -> text = "" + calender.get(Calendar.HOUR_OF_DAY) + ":" +
                    padTwoDigits(calender.get(Calendar.MINUTE))
        }

        return text;
    }

    override fun getItemSave(): ItemBaseSave {
        // Here typefaceName is passed to the save constructor together with the colors, the
        // direction name and the style.
        val save = ItemClockTextSave(startColor, endColor, direction.name, styleText, typefaceName)
        save.brightness = brightness
        save.posX = posX
        save.posY = posY
        save.widthPercent = widthPercent
        save.ratio = ratio
        save.isCenter = isCenter
        save.isCenterHeight = isCenterHeight
        return save
    }
}
