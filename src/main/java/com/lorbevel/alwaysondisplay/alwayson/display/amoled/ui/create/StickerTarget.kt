/*
 * Glide target that turns a loaded bitmap into a sticker on the CreateActivity main view. If the
 * view already holds any ItemImage, each one is pointed at the intent's url and the new bitmap is
 * dropped. Otherwise a centred ItemImage with posY 0.25 and widthPercent 0.75 is added.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemImage
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StickerTarget(
    private var activity: CreateActivity,
    private var intent: Intent
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val image = ItemImage().apply {
            bitmap = resource
            urlImage = intent.getStringExtra("url")
            isCenter = true
            posY = 0.25f
            widthPercent = 0.75f
        }
        // Every existing ItemImage is updated, not only the first one, and any single match is
        // enough to block the insert.
        var isReplace = false
        activity.binding.mainView.listItem.forEach {
            if (it is ItemImage) {
                it.setUrl(activity, intent.getStringExtra("url") ?: "")
                isReplace = true
            }
        }
        if (!isReplace) {
            // Index 0 puts the new sticker first in the view's item list.
            activity.binding.mainView.listItem.add(0, image)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
