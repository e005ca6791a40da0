/*
 * Holds top-level helpers that Java code reaches as static members of MainActivityKt. One helper
 * decides whether a named accessibility service of this package is enabled by reading two secure
 * settings. Another opens the accessibility settings screen through a caller-supplied launcher, so
 * the caller's result callback can check again afterwards. A console main prints calendar grids.
 */
@file:JvmName("MainActivityKt")

package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import java.util.Calendar

fun isAccessibilitySettingsOn(mContext: Context, className: String): Boolean {
    val prefString = mContext.packageName + "/" + className
    // Starts at 0, so a missing setting is treated the same as accessibility being off.
    var accessibilityEnabled = 0
    try {
        accessibilityEnabled = Settings.Secure.getInt(
            mContext.applicationContext.contentResolver,
            Settings.Secure.ACCESSIBILITY_ENABLED
        )
    } catch (e: Settings.SettingNotFoundException) {
        Log.e("TAG", "Error finding setting, default accessibility to not found: ")
    }
    // The enabled-services value is a colon-separated list of package/class names, e.g.
    // com.a/.S:com.b/.T yields com.a/.S and then com.b/.T.
    val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
    if (accessibilityEnabled == 1) {
        // A null list means no services are enabled, so the function returns false at once.
        val settingValue: String =
            Settings.Secure.getString(
                mContext.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            ) ?: return false
        mStringColonSplitter.setString(settingValue)
        while (mStringColonSplitter.hasNext()) {
            val accessibilityService = mStringColonSplitter.next()
            // The match ignores case, so COM.X/.Svc matches com.x/.Svc.
            if (accessibilityService.equals(prefString, ignoreCase = true)) {
                return true
            }
        }
    } else {
        Log.v("TAG", "***ACCESSIBILITY IS DISABLED***")
    }
    return false
}

fun openIntenAccessbility(
    activityResult: ActivityResultLauncher<Intent>,
    context: Context,
    className: String
) {
    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    val bundle = Bundle()
    val showArgs = context.packageName + "/" + className
    bundle.putString(":settings:fragment_args_key", showArgs)
    intent.putExtra(":settings:fragment_args_key", showArgs)
    intent.putExtra(":settings:show_fragment_args", bundle)
    // Going through the launcher makes the result callback run when the user returns; a failure to
    // launch shows a toast instead.
    try {
        activityResult.launch(intent)
    } catch (e: Exception) {
        Toast.makeText(context, "Please open Setting", Toast.LENGTH_SHORT).show()
    }
}

// Prints a 35- or 42-cell calendar grid for each of the next 12 months,
// padded with trailing days of the previous month and leading days of the next one.
fun main() {
    for (k in 1..12){
        val list = mutableListOf<Int?>()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, k)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK counts Sunday as 1, so startDay - 1 is the number of leading cells to fill
        // from the previous month.
        val startDay = calendar.get(Calendar.DAY_OF_WEEK)
        val endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // The day is already 1, so stepping back one month lands on the previous month without
        // clamping.
        calendar.add(Calendar.MONTH,-1)
        var lastDayOfLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // If the month starts on Wednesday (4) after a 30-day month, the loop inserts 30, 29 and
        // 28 at the front, which leaves 28, 29, 30 in order.
        for (i in startDay - 1 downTo 1){
            list.add(0,lastDayOfLastMonth)
            lastDayOfLastMonth--
        }
        for (i in 1 ..endDay){list.add(i)}

        var block = 0
        // 35 cells make five weeks and 42 make six. For example, 6 leading days plus 31 days gives
        // 37 cells, which needs 42.
        if (list.size>35){
            block = 42
        }else block = 35

        var nextDay = 1
        // The grid is padded from day 1 upward, e.g. 3 + 31 = 34 cells gains a single 1.
        for (i in list.size + 1..block) list.add(nextDay++)
        println(list)
    }

}
