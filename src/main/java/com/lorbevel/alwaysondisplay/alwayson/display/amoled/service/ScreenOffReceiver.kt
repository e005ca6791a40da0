package com.lorbevel.alwaysondisplay.alwayson.display.amoled.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import java.util.Calendar

/**
 * Opens the always-on screen each time the screen goes off, while always-on is active.
 */
class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_SCREEN_OFF || !MySharedPref.isAlwaysOnActive(context)) return
        // Set when the always-on screen closed itself on timeout: this screen-off is skipped once.
        if (MySharedPref.getBooleanByName(context, MySharedPref.OFF_SCREEN_ONE_TIME)) {
            MySharedPref.updateBooleanByName(context, MySharedPref.OFF_SCREEN_ONE_TIME, false)
            return
        }
        if (MySharedPref.getBooleanByName(context, MySharedPref.IS_TIME_ON) && !isInTimeOn(context)) return
        context.startActivity(
            Intent(context, AlwaysOnActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * TIME_ON_START and TIME_ON_END are "H:m" strings, e.g. "8:30"; a window such as 22:00..6:00
     * passes midnight. A missing or unreadable time sets no limit.
     */
    private fun isInTimeOn(context: Context): Boolean {
        val pref = MySharedPref.getDefaultSharedPreferences(context)
        val start = toMinutes(pref.getString(MySharedPref.TIME_ON_START, "")) ?: return true
        val end = toMinutes(pref.getString(MySharedPref.TIME_ON_END, "")) ?: return true
        val calendar = Calendar.getInstance()
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return if (start <= end) now in start..end else now >= start || now <= end
    }

    private fun toMinutes(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        if (parts.size != 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}
