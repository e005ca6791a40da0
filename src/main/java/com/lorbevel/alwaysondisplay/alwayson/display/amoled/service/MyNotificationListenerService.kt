/*
 * Publishes the device's current active notifications to the rest of the app through a local
 * broadcast. Each posted or removed notification rebuilds and sends the whole list rather than a
 * change, and so does each local "screen_on" broadcast received while the listener is connected.
 * The "screen_on" receiver is registered on connect and unregistered on disconnect, so such
 * requests outside that span get no answer.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.google.gson.Gson

class MyNotificationListenerService : NotificationListenerService() {

    override fun onListenerConnected() {
        super.onListenerConnected()
        LocalBroadcastManager.getInstance(this).registerReceiver(screenOnReceiver, IntentFilter("screen_on"))
    }

    override fun onListenerDisconnected() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(screenOnReceiver)
        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sendNotifications()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        sendNotifications()
    }

    // "data" is a JSON array of AlwaysOnActivity.ItemPackage, one per active notification.
    private fun sendNotifications() {
        // A null array from the system sends nothing. uid is only read on Android 10 and above;
        // older versions send 0 in its place.
        val list = (activeNotifications ?: return).map {
            AlwaysOnActivity.ItemPackage(it.id, it.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.uid else 0)
        }
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("notification_incoming").putExtra("data", Gson().toJson(list)))
    }

    private val screenOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            sendNotifications()
        }
    }
}
