/*
 * A DreamService that, each time dreaming starts, builds a new full-screen Bouncer and sets it as
 * the dream's content. The Bouncer holds a StickerView and five logo ImageViews. A broadcast
 * receiver for screen on and screen off is registered in onCreate and unregistered in onDestroy,
 * so it stays registered for the whole life of the service.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.dreams.DreamService
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class BouncerDaydream : DreamService() {

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(mLockscreenReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must stay paired with the registration in onCreate, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(mLockscreenReceiver)
    }

    override fun onDreamingStarted() {
        super.onDreamingStarted()
        val ctx: Context = this
        val bouncer = Bouncer(ctx)
        bouncer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        bouncer.setSpeed(200f)
        // The range 0..4 is inclusive, so five logo views are added, and each one gets its own
        // layout params.
        for (i in 0..4) {
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
            val iv = ImageView(ctx)
            iv.setImageResource(R.drawable.ic_logo)
            // The literal is a Long because it exceeds Int.MAX_VALUE; toInt() keeps the 32 ARGB
            // bits, and the alpha of ff makes the colour opaque.
            iv.setBackgroundColor(0xff004000.toInt())
            bouncer.addView(iv, lp)
        }

        val view = StickerView(ctx)
        val item = ResourceHelper.getTestThemeDownload(ctx)
        // If no item comes back, the sticker view is still added, only without setupWithItemSave.
        item?.let {
            view.setupWithItemSave(ctx, item)
        }
        // Index 0 puts the sticker view ahead of the five logo views in the bouncer's child order.
        bouncer.addView(view, 0)
        setContentView(bouncer)
    }

    private val mLockscreenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                }
                Intent.ACTION_SCREEN_ON -> {
                }
            }
        }
    }

}
