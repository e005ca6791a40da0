/*
 * A foreground service that adds a full-screen PreviewNoBg overlay window when asked and removes
 * it again. onCreate sizes the overlay's layout params to the display's real size, builds the
 * preview and a StickerView, and registers a screen-off receiver and a local receiver for the
 * "edge" action. onStartCommand then moves the service to the foreground with a notification,
 * unless the intent's action is stop_service. Each "edge" broadcast calls addView when
 * turn_on_edge is true and removeView otherwise, and the isAdd flag keeps the window attached at
 * most once. onDestroy removes the window and unregisters both receivers.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.edge.customview.PreviewNoBg

class IncomingCallService : Service() {
    var windowManager: WindowManager? = null
    private lateinit var wmParams: WindowManager.LayoutParams
    private lateinit var myPreview: PreviewNoBg
    private lateinit var stickerView: StickerView
    /**
     * Filled by getRealSize in onCreate; its x and y become the overlay's width and height.
     */
    val point = Point()
    /**
     * True while myPreview is attached to windowManager; it guards addView and removeView, so the
     * view is never added twice or removed when it is absent.
     */
    private var isAdd = false
    var receiver: ScreenOffReceiver? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // equals is called with ignoreCase true, so any casing of stop_service matches. A null
        // action skips this branch and goes on to startForeground.
        if (intent.action != null && intent.action.equals("stop_service", true)) {
            stopForeground(true)
            stopSelfResult(startId)
            return START_NOT_STICKY
        }
        // Uses notification id 1. Both paths return START_NOT_STICKY, so the system does not
        // recreate the service after killing it.
        startForeground(1, buildNotification())

        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()

        receiver = ScreenOffReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(receiver, intentFilter)
        windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize does not subtract the system bars, so a 1080x2400 display gives the overlay
        // a width of 1080 and a height of 2400.
        windowManager!!.defaultDisplay.getRealSize(point)
        wmParams = WindowManager.LayoutParams()
        wmParams.apply {
            format = PixelFormat.TRANSLUCENT
            this.x = 0
            this.y = 0
            width = point.x
            height = point.y
            gravity = Gravity.START or Gravity.TOP
            // FLAG_NOT_FOCUSABLE leaves key input with other windows. FLAG_NOT_TOUCH_MODAL lets
            // touches outside the window pass through. The two layout flags let the window cover
            // the whole screen, including the screen decorations.
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        //for android 8
        wmParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Adding a window of either overlay type needs the draw-over-other-apps permission;
            // without it, addView fails.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY

        myPreview = PreviewNoBg(this)
        myPreview.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The theme is set here and again in addView, so the preview picks up any theme saved
        // between creation and each show.
        myPreview.myItem = MySharedPref.getThemeUse(this)

        stickerView = StickerView(this)
        stickerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        val item = Common.setUpCurrentTemplate(this)
        item?.let {
            stickerView.setupWithItemSave(this, item)
        }

        // LocalBroadcastManager only delivers intents sent through it in the same process, so only
        // this app's "edge" broadcasts reach receiverEdge.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverEdge,
            IntentFilter("edge"))
    }

    private fun addView() {
        if (!isAdd) {
            isAdd = true
            myPreview.myItem = MySharedPref.getThemeUse(this)
            myPreview.startAnim()
            windowManager!!.addView(myPreview, wmParams)
        }
    }

    private fun removeView() {
        if (isAdd) {
            isAdd = false
            myPreview.stopAnim()
            windowManager!!.removeView(myPreview)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeView does nothing when isAdd is false, so destroying the service without a shown
        // overlay skips the window removal.
        removeView()
        unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(receiverEdge)
    }

    private fun buildNotification(): Notification {
        val intent = Intent(this, AlwaysOnActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0,
            intent, PendingIntent.FLAG_MUTABLE)
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_diamond)
            .setContentTitle("Battery charging animation")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setFullScreenIntent(pendingIntent, true)
        builder.setAutoCancel(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "123"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // From API 26 on, a notification needs a channel. Creating a channel with an id that
            // already exists adds no duplicate, so running this on every start is fine. The
            // builder's channel id must match this one.
            val mChannel = NotificationChannel("123", name, importance)
            mNotificationManager.createNotificationChannel(mChannel)
            builder.setChannelId("123")
        }
        return builder.build()
    }

    private var receiverEdge = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra defaults to false, so an "edge" intent without turn_on_edge removes
            // the overlay.
            if (intent.getBooleanExtra("turn_on_edge", false)) {
                Log.d("~~~", "onReceive: turn on edge")
                addView()
            } else {
                Log.d("~~~", "onReceive: turn off edge")
                // Any exception from removing the window is logged and not rethrown, so it does
                // not escape onReceive.
                try {
                    removeView()
                } catch (e: Exception) {
                    Log.e("~~~", "onReceive: error edge")
                }
            }
        }
    }
}
