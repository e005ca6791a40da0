/*
 * Draws one image, loaded from any URI through Glide, as a square placed by fractional position
 * and width, and saves that URI with the layout fields. setUrl starts an asynchronous load, and
 * draw shows nothing until the bitmap arrives.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemImageSave
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ItemImage : ItemBase() {
    var bitmap: Bitmap? = null
    var paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)

    var urlImage: String? = null

    override fun getItemType(): ItemType {
        return ItemType.TypeSticker
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        width = widthPercent * canvas.width
        // Height equals width, so the image is stretched into a square whatever its own aspect;
        // ratio is only saved.
        height = width

         paint.alpha = (brightness * 2.55f).toInt()

        // The translation happens inside this block, so the canvas is left untouched until a
        // bitmap has loaded.
        bitmap?.let {
            canvas.save()
            canvas.translate(
                posX * canvas.width, posY * canvas.height
            )
            rectF.set(0f, 0f, width, height)

            canvas.drawBitmap(it, null, rectF, paint)
            canvas.restore()
        }

    }

    fun setUrl(context: Context, url: String) {
        // The URI is stored before the load starts, so getItemSave returns it even while the load
        // is pending. A later call replaces the bitmap when its own load finishes.
        urlImage = url;
        Glide
            .with(context)
            .asBitmap()
            .load(Uri.parse(urlImage))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    bitmap = resource;
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    override fun getItemSave(): ItemBaseSave {
        // urlImage is null when setUrl was never called.
        val save = ItemImageSave(urlImage);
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
