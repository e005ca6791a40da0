/*
 * When permission is granted, saves the project on a new thread and posts the resulting path to
 * SaveHandler as message code 1, so the UI step runs on the handler's looper.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.os.Bundle
import android.os.Message
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

internal class SaveProjectPermissionCallback(
    val activity: CreateActivity,
    val handler: SaveHandler
) : Common.AskPermissionCallback {
    override fun onGranted() {
        Thread {
            val pathTheme = activity.saveProject()
            val msg = Message()
            msg.what = 1
            msg.data = Bundle().apply { putString("path", pathTheme) }
            handler.sendMessage(msg)
        }.start()
    }

}
