/*
 * Holds the placement every overlay item shares: position and width as fractions of the canvas,
 * plus a width-to-height ratio. Subclasses turn these into pixel width and height in their draw,
 * and the hit test reads those.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.graphics.Canvas
import android.graphics.RectF
import android.util.Log
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import java.util.Calendar

abstract class ItemBase {
    var posX = 0f
    var posY = 0f
    var width = 0f
    var height = 0f
    var widthPercent = 1f
    var rectF = RectF()
    var isCenter = false
    var isCenterHeight = false
    var brightness: Int = 100
    var ratio = 1f
    var isCreateShader = false
    var calender: Calendar = Calendar.getInstance()

    abstract fun getItemType(): ItemType
    /**
     * Centering works in fractions. With a 1000x2000 canvas, widthPercent 0.5 and ratio 1, the
     * item is 500 px tall, a quarter of the height, so posY becomes 0.375.
     */
    open fun draw(canvas: Canvas) {
        if (isCenter){
            posX = (1-widthPercent)/2f
        }
        if (isCenterHeight){
            posY = (1-widthPercent*canvas.width/ratio/canvas.height)/2f
        }
    }
    /**
     * Edges are excluded. Width and height stay 0 until a subclass draw sets them, so nothing is
     * hit before the first draw.
     */
    open fun checkInside(widthCV:Int, heightCV:Int, x:Float, y:Float):Boolean{
        if (x>widthCV*posX && x<widthCV*posX+width){
            if (y>heightCV*posY && y<heightCV*posY+height){
                return true
            }
        }
        return false
    }

    fun logName(){
        Log.d("~~~", "logName: "+getTypeString(getItemType()))
    }

    abstract fun getItemSave():ItemBaseSave

}
