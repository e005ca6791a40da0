/*
 * Draws the current date as gradient-filled text inside a box placed by fractional position and
 * width on the canvas, and turns its settings into a save object. Each draw sizes the box from the
 * canvas and rebuilds the gradient shader only when it is missing or flagged. It then formats the
 * time held in calender with the pattern chosen by styleDay and fits the text into the box through
 * DrawHelper. Style 6 is uppercased and drawn by the two-line routine, and every other style goes
 * through drawRectTextFit.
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemCalenderTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper

import java.text.SimpleDateFormat
import java.util.Locale

class ItemCalenderText(context: Context) : ItemBase() {
    var rect: Rect = Rect()
    var text: String = "September 7, 2022"
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.WHITE
    var direction = CircleColorView.Direction.ANGLE_270
    private var myShader: Shader? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Index into the date patterns of getTextDay; it is 5 by default, and 6 switches draw to the
     * two-line uppercase path.
     */
    var styleDay: Int = 5
    var typefaceName: String = ""
    var typeface: Typeface? = null

    init {
        posX = 0.3f
        posY = 0.1f
        widthPercent = 0.4f
        ratio = 3.0f

        // typefaceName is still empty when this runs, so the bundled nunito_bold font is loaded;
        // any other name would be read from the font folder of the assets.
        typeface = if (typefaceName.equals("", ignoreCase = true))
            ResourcesCompat.getFont(context, R.font.nunito_bold);
        else
            Typeface.createFromAsset(context.assets, "font/" + typefaceName);
    }

    override fun getItemType(): ItemType {
        return ItemType.TypeDate;
    }

    private fun createShader() {
        // The gradient end points come from direction and the current box size, so draw must set
        // width and height first. The shader keeps that size until isCreateShader is set again or
        // myShader is cleared.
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
        paint.color = startColor
        typeface?.let { paint.typeface = it }
        // Alpha is set after paint.color because setting the color also replaces the alpha. A
        // brightness of 100 gives 255, and 50 gives 127.
        paint.alpha = (brightness * 2.55f).toInt()
        canvas.save()
        canvas.translate(
            posX * canvas.width, posY * canvas.height
        )
        width = widthPercent * canvas.width
        height = width / ratio

        if (myShader == null || isCreateShader) {
            createShader()
        }

        text = getTextDay()

        if (styleDay == 6) {
            // This indexed assignment calls Rect.set(0, 0, width, height), which gives a box at
            // the translated origin.
            rect[0, 0, width.toInt()] = height.toInt()
            DrawHelper.drawRect2LineTextFit(
                canvas, paint, Paint.Align.LEFT,
                text.uppercase(Locale.ROOT), rect
            )
        } else {
            rect[0, 0, width.toInt()] = height.toInt()
            DrawHelper.drawRectTextFit(canvas, paint, text, rect)
        }

        canvas.restore()
    }

    private fun getTextDay(): String {

        // Locale.ENGLISH below keeps day and month names in English whatever the device locale.
        // Pattern 4 gives the unpadded day, the short month name and a four-digit year. Pattern 6
        // puts the short weekday and the day with the month on two lines.
        var style = when (styleDay) {
            0 -> {
                "EEEE, d MMMM"
            }
            1 -> {
                "EEE, d MMM"
            }
            2 -> {
                "EEE d/M/yyyy"
            }
            3 -> {
                "d/M/yyyy"
            }
            4 -> {
                "d MMM yyyy"
            }
            5 -> {
                "MMM d, yyyy"
            }
            6 -> {
                "EEE,\nd MMM"
            }
            else -> {
                "chose date format"
            }
        }


        return SimpleDateFormat(style, Locale.ENGLISH).format(calender.time)

    }

    override fun getItemSave(): ItemBaseSave {

        // Colors, direction and date style go to the constructor, and the shared layout fields are
        // copied one by one.
        val save = ItemCalenderTextSave(startColor, endColor, direction.toString(), styleDay)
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
