/*
 * Draws an analog watchface from vector paths read out of text assets, and turns its settings into
 * a save object. setFolder fills the face, hour, minute and second path lists; draw then places
 * and scales them into a 200x200 box and rotates each hand from the inherited calendar. Face, hour
 * and minute share one paint with a lazily built gradient shader, while the second hand uses its
 * own solid paint.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemWatchfaceSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

import java.util.Calendar

class ItemWatchface : ItemBase() {
    private var pathClockFace: List<Path> = ArrayList()
    private var pathHour: List<Path> = ArrayList()
    private var pathMinus: List<Path> = ArrayList()
    private var pathSecond: List<Path> = ArrayList()
    private val paintSecond = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.BLACK
    }
    var nameFolder  = "item0"
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var myShader: Shader? = null
    var startColor = Color.parseColor("#00FF87")
    var endColor = Color.GREEN
    var direction = CircleColorView.Direction.ANGLE_270
    private var colorSecondWise = Color.parseColor("#B90000")
    /**
     * Replaces all four path lists from the files under Clock/<folder>; until this runs the lists
     * are empty and draw renders nothing.
     */
    fun setFolder(folder:String, context: Context){
        this.nameFolder = folder
        pathClockFace = Common.handleStringToPath(Common.readFromAsset(context,"Clock/$nameFolder","clock_face.txt"))
        pathHour = Common.handleStringToPath(Common.readFromAsset(context,"Clock/$nameFolder","clock_wise_hour.txt"))
        pathMinus = Common.handleStringToPath(Common.readFromAsset(context,"Clock/$nameFolder","clock_wise_minus.txt"))
        pathSecond = Common.handleStringToPath(Common.readFromAsset(context,"Clock/$nameFolder","clock_wise_second.txt"))
    }
    /**
     * Paints the start-to-end gradient into a bitmap sized like the item, then sets it as the
     * shared paint's shader; width serves for both extents because the item is square.
     */
    private fun createShader(){
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paintShader = Paint(Paint.ANTI_ALIAS_FLAG)
        val line = Common.generate2point(direction, width, width)
        paintShader.shader = LinearGradient(
            line.left,
            line.top,
            line.right,
            line.bottom,
            startColor,
            endColor,
            Shader.TileMode.REPEAT
        )
        canvas.drawPaint(paintShader)
        myShader = BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
        paint.shader = myShader
        // Clears the rebuild request so later draws reuse this shader until the flag is set again.
        isCreateShader = false
    }

    override fun getItemType(): ItemType {
        return ItemType.TypeClock
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Size is recomputed on every draw as a fraction of the canvas width, and the item stays
        // square.
        width = widthPercent * canvas.width
        height = width
        // Runs after width is known so the gradient bitmap matches the current size.
        if(myShader == null || isCreateShader){
            createShader()
        }
        // Maps brightness 0-100 to alpha, e.g. 50 gives 127; the second-hand paint is not
        // affected.
        paint.setAlpha((brightness * 2.55f).toInt())
        canvas.save()
        canvas.translate(posX*canvas.width,posY*canvas.height)
        rectF.set(0f,0f,width,height)
        // Watchface paths are drawn in a 200x200 coordinate box
        val scale = width/200f
        canvas.scale(scale,scale,0f,0f)
        pathClockFace.forEach {
            canvas.drawPath(it,paint)
        }
        canvas.save()
        // Hour hand turns 30 degrees per hour plus the minute fraction about the box centre, e.g.
        // 3:30 gives 105 degrees; save and restore stop one hand's rotation adding to the next.
        canvas.rotate(30f*((calender.get(Calendar.HOUR)+calender.get(Calendar.MINUTE)*1f/60)),100f,100f)
        pathHour.forEach {
            canvas.drawPath(it,paint)
        }
        canvas.restore()
        canvas.save()
        // Minute and second hands turn 6 degrees per unit, e.g. 45 gives 270; the minute hand
        // ignores seconds.
        canvas.rotate(6f*(calender.get(Calendar.MINUTE)),100f,100f)
        pathMinus.forEach {
            canvas.drawPath(it,paint)
        }
        canvas.restore()
        canvas.save()
        canvas.rotate(6f * (calender.get(Calendar.SECOND)),100f,100f)
        paintSecond.color = colorSecondWise
        pathSecond.forEach {
            canvas.drawPath(it,paintSecond)
        }
        canvas.restore()
        canvas.restore()
    }
    /**
     * Keeps the folder name and gradient settings rather than the loaded paths, with direction as
     * its string form.
     */
    override fun getItemSave(): ItemBaseSave {
        val itemSave = ItemWatchfaceSave(nameFolder,startColor,endColor,direction.toString())
        itemSave.brightness = brightness
        itemSave.posX = posX
        itemSave.posY = posY
        itemSave.widthPercent = widthPercent
        itemSave.ratio = ratio
        itemSave.isCenter = isCenter
        itemSave.isCenterHeight = isCenterHeight
        return itemSave
    }

}
