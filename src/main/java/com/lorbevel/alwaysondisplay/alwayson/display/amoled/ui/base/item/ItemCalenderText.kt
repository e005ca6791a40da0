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

/**
 * Draws the current date as text fitted into a box whose width comes from the canvas width and
 * whose height comes from the ratio.
 */
class ItemCalenderText(context: Context) : ItemBase() {
    var rect: Rect = Rect()
    var text: String = "September 7, 2022"
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.WHITE
    var direction = CircleColorView.Direction.ANGLE_270
    private var myShader: Shader? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var styleDay: Int = 5
    var typefaceName: String = ""
    var typeface: Typeface? = null

    init {
        setPosX(0.3f)
        setPosY(0.1f)
        setWidthPercent(0.4f)
        setRatio(3.0f)

        // typefaceName is still empty when this runs, so construction always loads the bundled
        // Nunito bold font; the asset branch applies only to a non-empty name.
        typeface = if (typefaceName.equals("", ignoreCase = true))
            ResourcesCompat.getFont(context, R.font.nunito_bold);
        else
            Typeface.createFromAsset(context.assets, "font/" + typefaceName);
    }

    override fun getItemType(): ItemType {
        return ItemType.TypeDate;
    }

    private fun createShader() {
        setRectF(Common.generate2point(direction, getWidth(), getHeight()));
        myShader = LinearGradient(
            getRectF().left,
            getRectF().top,
            getRectF().right,
            getRectF().bottom,
            startColor,
            endColor,
            Shader.TileMode.REPEAT
        )
        paint.shader = myShader
        setCreateShader(false)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = startColor
        typeface?.let { paint.typeface = it }
        // Maps brightness to an 8-bit alpha, e.g. 100 gives 255 and 50 gives 127 after truncation.
        paint.alpha = (getBrightness() * 2.55f).toInt()
        canvas.save()
        canvas.translate(
            getPosX() * canvas.width, getPosY() * canvas.height
        )
        setWidth(getWidthPercent() * canvas.width)
        // With the default ratio of 3 on a 1080-wide canvas, the box is 432 by 144.
        setHeight(getWidth() / getRatio())

        // The shader depends on the box size, so it is rebuilt when missing or flagged, and
        // createShader clears the flag.
        if (myShader == null || isCreateShader()) {
            createShader()
        }

        // The text is recomputed from the calendar on every draw, so any value assigned to text is
        // overwritten here.
        text = getTextDay()

        // Only style 6 has a newline in its pattern, so it needs the two-line fitter; Locale.ROOT
        // keeps uppercasing independent of the device locale.
        if (styleDay == 6) {
            rect[0, 0, getWidth().toInt()] = getHeight().toInt()
            DrawHelper.drawRect2LineTextFit(
                canvas, paint, Paint.Align.LEFT,
                text.uppercase(Locale.ROOT), rect
            )
        } else {
            rect[0, 0, getWidth().toInt()] = getHeight().toInt()
            DrawHelper.drawRectTextFit(canvas, paint, text, rect)
        }

        canvas.restore()
    }

    /**
     * Maps styleDay 0..6 to a date pattern, e.g. style 5 gives "Sep 7, 2022". Locale.ENGLISH keeps
     * month and day names in English whatever the device locale is.
     */
    private fun getTextDay(): String {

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


        return SimpleDateFormat(style, Locale.ENGLISH).format(getCalender().time)

    }

    override fun getItemSave(): ItemBaseSave {

        val save = ItemCalenderTextSave(startColor, endColor, direction.toString(), styleDay)
        save.setBrightness(getBrightness())
        save.setPosX(getPosX())
        save.setPosY(getPosY())
        save.setWidthPercent(getWidthPercent())
        save.setRatio(getRatio())
        save.setCenter(isCenter())
        save.setCenterHeight(isCenterHeight())
        return save
    }

}
