/*
 * Draws a battery indicator: an icon built from path data read from assets, with or without
 * percentage text, painted with a linear gradient. setFolder picks the icon and, from the folder
 * name, the layout style and width-to-height ratio. It should therefore run before draw, so that
 * size and vertical centering match the icon. Each draw sizes the item from the canvas, builds the
 * gradient when it is missing or flagged, and dispatches on the style.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBatterySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper

class ItemBattery : ItemBase() {

    var typeface: Typeface? = null
    var pathIcon: List<Path> = ArrayList()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The gradient is kept across frames and rebuilt only when null or when isCreateShader is set.
     * Set that flag after changing startColor, endColor or direction so the next draw picks the
     * change up.
     */
    private var myShader: Shader? = null
    var text = "100%"
    var startColor = Color.WHITE
    var endColor = Color.WHITE
    var batteryStyle = 0
    var nameFolder: String = "item5"
    var direction: CircleColorView.Direction = CircleColorView.Direction.ANGLE_270

    init {
        ratio = 3.3333333f
    }

    override fun getItemType() = ItemType.TypeBattery

    /**
     * The endpoints depend on the item's pixel size, so this runs inside draw after width and
     * height are set. Clearing the flag stops a rebuild on every frame.
     */
    private fun createShader() {
        rectF = Common.generate2point(direction, width, height)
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

    fun setFolder(context: Context, folder: String) {
        nameFolder = folder
        pathIcon = Common.handleStringToPath(
            Common.readFromAsset(
                context,
                "battery",
                "$folder/icon.txt"
            )
        )
        // Only item3, item4 and item5 get their own layouts; any other folder falls back to style
        // 0, which puts text beside the icon.
        when (folder) {
            "item3" -> {
                batteryStyle = 3
            }
            "item4" -> {
                batteryStyle = 2
            }
            "item5" -> {
                batteryStyle = 1
            }
            else -> {
                batteryStyle = 0
            }
        }
        // Ratio is width over height. Style 2 at 0.714 makes the item 1.4 times as tall as it is
        // wide, and the base class uses this for vertical centering.
        ratio = when (batteryStyle) {
            2 -> 0.71428573f
            1 -> 1f
            3 -> 1f
            else -> 3.3333333f
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Brightness 0 to 100 maps to alpha 0 to 255. This is reapplied each frame because
        // drawStyle3 sets the colour, and with it the alpha.
        paint.alpha = (brightness * 2.55f).toInt()
        canvas.save()
        canvas.translate(canvas.width * posX, canvas.height * posY)
        width = canvas.width * widthPercent
        height = width / ratio
        if (typeface != null) paint.typeface = typeface
        if (myShader == null || isCreateShader) createShader()
        when (batteryStyle) {
            0 -> drawStyle0(canvas)
            1 -> drawStyle1(canvas)
            2 -> drawStyle2(canvas)
            3 -> drawStyle3(canvas)
        }
        canvas.restore()
    }

    private fun drawStyle0(canvas: Canvas) {
        canvas.save()
        // Style 0 puts the icon in the right 30% and scales 30 path units to that strip. With
        // width 300 the scale is 3, and the text gets the left 180 px at the full height of 90.
        canvas.translate(width * 0.7f, 0f)
        val ratioSvg = width * 0.3f / 30f
        canvas.scale(ratioSvg, ratioSvg, 0f, 0f)
        for (path in pathIcon) canvas.drawPath(path, paint)
        canvas.restore()
        DrawHelper.drawRectTextFit(canvas, paint, text, 0f, 0f, width * 0.6f, height)
    }

    private fun drawStyle1(canvas: Canvas) {
        canvas.save()
        // The path data is laid out 55 units wide, so this scale stretches it to the full item
        // width.
        val ratioSvg = width / 55f
        canvas.scale(ratioSvg, ratioSvg, 0f, 0f)
        for (path in pathIcon) canvas.drawPath(path, paint)
        canvas.restore()
    }

    private fun drawStyle2(canvas: Canvas) {
        canvas.save()
        // At 55 units wide, the style 2 item is 77 units tall. The icon starts 11 units down, and
        // the text is fitted into the top 2/7 band, 22 units.
        canvas.translate(0f, height * 1 / 7f)
        val ratioSvg = width / 55f
        canvas.scale(ratioSvg, ratioSvg, 0f, 0f)
        for (path in pathIcon) canvas.drawPath(path, paint)
        canvas.restore()
        DrawHelper.drawRectTextFit(canvas, paint, text, 0f, 0f, width, height * 2 / 7f)
    }

    private fun drawStyle3(canvas: Canvas) {
        canvas.save()
        val ratioSvg = width / 55f
        canvas.scale(ratioSvg, ratioSvg, 0f, 0f)
        for (path in pathIcon) canvas.drawPath(path, paint)
        canvas.restore()
        // The text is fitted into the central half of the icon's box, in plain black at the
        // brightness alpha; the gradient goes back on the paint for the next frame's icon.
        paint.shader = null
        paint.color = Color.BLACK
        paint.alpha = (brightness * 2.55f).toInt()
        DrawHelper.drawRectTextFit(
            canvas,
            paint,
            text,
            width * 0.25f,
            height * 0.25f,
            width * 0.75f,
            height * 0.75f
        )
        paint.shader = myShader
    }

    /**
     * Only the colours, folder, direction name and placement are stored; the text, typeface and
     * batteryStyle are not.
     */
    override fun getItemSave(): ItemBaseSave {
        val save = ItemBatterySave(startColor, endColor, nameFolder, direction.name)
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
