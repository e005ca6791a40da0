/*
 * Stores the app's settings in one private SharedPreferences file, as booleans, ints, strings, and
 * Gson-encoded JSON arrays and objects. Every accessor reopens that same file through
 * getDefaultSharedPreferences, so all methods share one store. Writes go through apply(), which
 * updates the in-memory copy at once and saves to disk in the background. The key names are public
 * vars that callers pass to the name-based methods, so reassigning one changes which entry later
 * calls use.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.MyItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MySharedPref {
    private const val RATED = "rated"
    var FIRST_OPEN = "first_open"
    var IS_ALWAYS_ON_ACTIVE = "is_always_on_active"

    var BUTTON_HOME_INDEX = "button_home_index"
    var IS_VIBRATE = "is_vibrate"

    var IS_FADE = "is_fade"

    var IS_CALCULATOR = "is_calculator"

    var IS_FLASH = "is_flash"

    var IS_SKETCH = "is_sketch"

    var GESTURE_DOUBLE_TAB = "gesture_double_tab"

    var GESTURE_SWIPE_UP = "gesture_swipe_up"

    var GESTURE_SWIPE_DOWN = "gesture_swipe_down"

    var GESTURE_SWIPE_RIGHT = "gesture_swipe_right"

    var GESTURE_SWIPE_LEFT = "gesture_swipe_left"

    var NOTIFICATIONS_WHITELIST = "notifications_whitelist"

    var IS_SHOW_ICON_NOTIFY = "is_show_icon_notify"

    var IS_SHOW_HOME_BUTTON = "is_show_home_button"

    var CURRENT_TEMPLATE = "current_template"

    var BRIGHTNESS = "brightness_screen"

    var BRIGHTNESS_BOOST = "brightness_boost"

    var TIME_OUT = "timeout"

    var TIME_ON_START = "time_on_start"
    var TIME_ON_END = "time_on_end"

    var IS_TIME_OUT = "is_time_out"
    var IS_TIME_ON = "is_time_on"

    var OFF_SCREEN_ONE_TIME = "off_screen_one_time"

    var IS_EDGE_ON = "is_edge_on"

    /**
     * Keys for the unlocked-position lists that getListUnLock and updateListUnLock read and
     * extend.
     */
    val LIST_UNLOCK_WATCHFACE = "list_unlock_watchface"
    val LIST_UNLOCK_DATE_STYLE = "list_unlock_date_style"
    val LIST_UNLOCK_BATTERY = "list_unlock_battery"
    val LIST_UNLOCK_FONT = "list_unlock_font"
    val LIST_UNLOCK_AOD = "list_unlock_aod"
    val LIST_UNLOCK_WALLPAPER = "list_unlock_wallpaper"


    /**
     * The file name is fixed, so every method here reads and writes the same store, and
     * MODE_PRIVATE limits it to this app.
     */
    fun getDefaultSharedPreferences(context: Context): SharedPreferences {

        return context.getSharedPreferences("RemiAOD", Context.MODE_PRIVATE)
    }
    fun rate(context: Context) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putBoolean(RATED, true)
        editor.apply()
    }

    fun getRated(context: Context): Boolean {
        return getDefaultSharedPreferences(context).getBoolean(RATED, false)
    }

    /**
     * Reads as true until updateFirstOpen stores a value, so a fresh install reports a first open.
     */
    fun isFirstOpen(context: Context): Boolean {
        return getDefaultSharedPreferences(context).getBoolean(FIRST_OPEN, true)
    }

    fun updateFirstOpen(context: Context, isChecked: Boolean) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putBoolean(FIRST_OPEN, isChecked)
        editor.apply()
    }

    /**
     * With no stored value, the feature counts as active.
     */
    fun isAlwaysOnActive(context: Context): Boolean {
        return getDefaultSharedPreferences(context).getBoolean(
            IS_ALWAYS_ON_ACTIVE,
            true
        )
    }

    fun updateAlwaysOnActive(context: Context, isChecked: Boolean) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putBoolean(IS_ALWAYS_ON_ACTIVE, isChecked)
        editor.apply()
    }

    /**
     * A missing key reads as 0, but updateSaveIndexByName stores -1 for a null index, so a
     * never-saved index reads 0 and a cleared one reads -1.
     */
    fun getSaveIndexByName(context: Context, name: String): Int {
        return getDefaultSharedPreferences(context).getInt(name, 0)
    }

    fun updateSaveIndexByName(context: Context, name: String, index: Int?) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putInt(name, index ?: -1)
        editor.apply()
    }

    /**
     * Keys that were never written read as false.
     */
    fun getBooleanByName(context: Context, name: String): Boolean {
        return getDefaultSharedPreferences(context).getBoolean(name, false)
    }

    fun updateBooleanByName(context: Context, name: String, isChecked: Boolean) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putBoolean(name, isChecked)
        editor.apply()
    }

    /**
     * A missing key falls back to "[]", which gives an empty list. The returned list is a new
     * copy, so changes to it are not saved until updateNotificationWhitelist is called.
     */
    fun getNotificationsWhitelist(context: Context): MutableList<String> {
        val json = getDefaultSharedPreferences(context).getString(NOTIFICATIONS_WHITELIST, "[]")
        val listData = Gson().fromJson(json, Array<String>::class.java)

        return listData.toMutableList()
    }

    /**
     * Replaces the whole stored array with the given names, keeping their order and any
     * duplicates.
     */
    fun updateNotificationWhitelist(context: Context, listPackageName: MutableList<String>) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putString(
            NOTIFICATIONS_WHITELIST,
            Gson().toJson(listPackageName)
        )
        editor.apply()
    }

    /**
     * Returns "" when nothing is stored under the key that updateCurrentTemplatePath writes.
     */
    fun getCurrentTemplateName(context: Context): String? {
        return getDefaultSharedPreferences(context).getString(CURRENT_TEMPLATE, "")
    }

    fun updateCurrentTemplatePath(context: Context, name: String) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putString(CURRENT_TEMPLATE, name)
        editor.apply()
    }

    fun updateString(context: Context, name: String, value: String) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putString(name, value)
        editor.apply()
    }

    /**
     * Decodes the JSON int array stored under name. For example, "[2,5]" gives [2, 5], and a
     * missing key gives an empty list.
     */
    fun getListUnLock(context: Context, name: String): MutableList<Int> {
        val json = getDefaultSharedPreferences(context).getString(name, "[]")
        val listData = Gson().fromJson(json, Array<Int>::class.java)

        return listData.toMutableList()
    }

    /**
     * Reads the list, appends position only if it is absent, and writes the list back. For
     * example, with [2, 5] stored, position 5 leaves [2, 5] and position 7 gives [2, 5, 7].
     */
    fun updateListUnLock(context: Context, name: String, position: Int) {
        val editor = getDefaultSharedPreferences(context).edit()
        val listUnLock = getListUnLock(context, name)
        if (!listUnLock.contains(position)) listUnLock.add(position)
        editor.putString(name, Gson().toJson(listUnLock))
        editor.apply()
    }

    /**
     * Serializes the whole MyItem to JSON under the literal key "theme_use", which getThemeUse
     * reads.
     */
    fun putThemeUse(c: Context, myItem: MyItem){
        val strJson = Gson().toJson(myItem)
        getDefaultSharedPreferences(c).edit().putString("theme_use", strJson).apply()
    }

    fun getThemeUse(c: Context) : MyItem {
        // An empty default makes a missing entry take the fallback branch below.
        val json = getDefaultSharedPreferences(c).getString("theme_use", "")
        if(!json.isNullOrEmpty()){
            val type = object : TypeToken<MyItem>() {}.type
            return Gson().fromJson(json, type)
        }else{
            // The fallback width is three quarters of R.dimen.max_stroke, in pixels as
            // getDimension returns it, followed by six colors parsed from hex, from red through
            // magenta.
            return MyItem(c.resources.getDimension(R.dimen.max_stroke) * 3 / 4,"Default 1", null, null, Color.parseColor("#FF0000"), Color.parseColor("#FFFF00"), Color.parseColor("#00FF00"), Color.parseColor("#00FFFF"), Color.parseColor("#0000FF"), Color.parseColor("#FF00FF"))
        }
    }
}
