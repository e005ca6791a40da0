/*
 * Runs on the given looper and handles message code 1, which is sent after a project save, by
 * showing a toast and opening SaveActivity with the saved path. Messages with other codes only
 * reach the base Handler.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.save.SaveActivity
import com.google.gson.Gson

class SaveHandler(val activity: CreateActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            Toast.makeText(
                activity,
                "Saved!",
                Toast.LENGTH_SHORT
            ).show()
            activity.startActivity(Intent(activity, SaveActivity::class.java).apply {
                putExtra("path", msg.data.getString("path"))
                // The item state is read from the main view when the message is handled, not when
                // the save finished.
                putExtra("itemTheme", Gson().toJson(activity.binding.mainView.getItemSave()))
            })
        }
        super.handleMessage(msg)
    }
}
