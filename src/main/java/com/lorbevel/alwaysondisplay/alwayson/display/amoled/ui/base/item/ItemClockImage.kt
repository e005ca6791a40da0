/*
 * Draws an analog clock from three images in an asset folder: a background, an hour hand and a
 * minute hand, stacked in a square placed by fractional position and width. setFolder starts three
 * asynchronous Glide loads, and each load fills its bitmap field when it finishes. Until then draw
 * skips any layer that is still null. Each draw rotates the hands around the centre of the square,
 * using the time in calender. getItemSave stores only the folder name alongside the layout fields.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemClockImageSave
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Calendar

class ItemClockImage : ItemBase() {
    var bitmapHour: Bitmap? = null
    var bitmapMinus: Bitmap? = null
    var bitmapBackground: Bitmap? = null

    var nameFolder: String = "item0"

    val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun getItemType(): ItemType {
        return ItemType.TypeClock;
    }

    /**
     * Each image is read from ClockImage/<folder>/ in the app assets. The three loads may finish
     * in any order, and each overwrites its field when its result arrives.
     */
    fun setFolder(folder: String, context: Context) {
        nameFolder = folder;
        Glide
            .with(context)
            .asBitmap()
            .load(Uri.parse("file:///android_asset/ClockImage/${folder}/background.png"))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    bitmapBackground = resource;
                }

                // The field is not reset here, so draw keeps using the last bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        Glide
            .with(context)
            .asBitmap()
            .load(Uri.parse("file:///android_asset/ClockImage/${folder}/hour.png"))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    bitmapHour = resource;
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        Glide
            .with(context)
            .asBitmap()
            .load(Uri.parse("file:///android_asset/ClockImage/${folder}/minus.png"))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    bitmapMinus = resource;
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        width = widthPercent * canvas.width
        // The clock is always square; ratio is not used for drawing but is still saved.
        height = width

        paint.alpha = (brightness * 2.55f).toInt()

        canvas.save()
        canvas.translate(
            posX * canvas.width, posY * canvas.height
        )

        rectF.set(0f, 0f, width, height)
        bitmapBackground?.let {
            canvas.drawBitmap(it, null, rectF, paint)
        }

        bitmapHour?.let {
            // Each hand gets its own save and restore so that its rotation does not carry over to
            // the next layer.
            canvas.save();
            // HOUR runs from 0 to 11, each hour spans 30 degrees, and the minutes move the hand
            // between hours. At 3:30 this gives (3 + 0.5) * 30 = 105 degrees.
            val degres = (calender.get(Calendar.HOUR) + calender.get(Calendar.MINUTE) * 1f / 60) * 30f
            // Rotation is about the centre of the square in translated coordinates, so the hand
            // image turns in place over the background.
            canvas.rotate(degres, width / 2.0f, height / 2.0f)
            canvas.drawBitmap(it, null, rectF, paint)
            canvas.restore();
        }

        bitmapMinus?.let {
            canvas.save();
            // The minute hand moves six degrees per minute, so 15 minutes gives 90 degrees.
            // Seconds are ignored, so the hand moves in whole-minute steps.
            val degres = calender.get(Calendar.MINUTE) * 6f
            canvas.rotate(degres, width / 2.0f, height / 2.0f)
            canvas.drawBitmap(it, null, rectF, paint)
            canvas.restore();
        }

        canvas.restore()
    }

    override fun getItemSave(): ItemBaseSave {
        val save = ItemClockImageSave(nameFolder)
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
