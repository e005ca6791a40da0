/*
 * Robolectric tests that drive the settings screens by clicks, then check what each screen writes
 * to MySharedPref and which text or activity follows. The helpers start an activity fully, click a
 * view and then idle the main looper so that posted work and fragment transactions finish. They
 * also fetch the one bottom sheet of a given type. State is read back through the preferences, and
 * two tests recreate the activity to check that it survives. Apps for the notification list come
 * from launcher activities added to Robolectric's LauncherApps shadow.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.RateDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.MyThemeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.*
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.*
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Constant
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use fetches the default SharedPreferences again instead of holding
     * one instance.
     */
    private val pref get() = MySharedPref.getDefaultSharedPreferences(app)

    /**
     * Runs every task queued on the paused main looper, so effects posted by click handlers are
     * visible to the checks that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views exist and are attached.
     */
    private fun <T : Activity> start(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private val Activity.root: View get() = window.decorView
    /**
     * single() throws unless exactly one fragment of type T is attached, so a sheet left over from
     * an earlier click fails the test.
     */
    private inline fun <reified T : DialogFragment> AppCompatActivity.sheet(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun settingRowsOpenScreensAndLinks() {
        val a = start(SettingActivity::class.java)
        val s = shadowOf(a)
        // nextStartedActivity removes the intent it returns from the queue, so each check sees
        // only the activity started by its own click.
        mapOf(
            R.id.btn_my_aod to MyThemeActivity::class.java, R.id.btn_service to BrightnessActivity::class.java,
            R.id.btn_gestures to GestureActivity::class.java, R.id.btn_notification to NotificationActivity::class.java,
            R.id.btn_short_cut to ScreenShortcutActivity::class.java, R.id.img_premium to PremiumActivity::class.java
        ).forEach { (id, c) ->
            a.root.click(id)
            assertEquals(c.name, s.nextStartedActivity.component!!.className)
        }
        a.root.click(R.id.btn_feed_back)
        assertEquals("mailto:" + Constant.EMAIL, s.nextStartedActivity.dataString)
        a.root.click(R.id.btn_more_app)
        assertEquals("market://search?q=pub:Example%20Studio", s.nextStartedActivity.dataString)
        a.root.click(R.id.btn_share)
        // The share row starts a chooser, and the real share intent is its EXTRA_INTENT. That
        // intent's text must end with this package's store id.
        @Suppress("DEPRECATION")
        val shared = s.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=" + a.packageName))
        a.root.click(R.id.btn_policy)
        assertEquals(Constant.POLICY, s.nextStartedActivity.dataString)
        // The rate row shows RateDialog. Its yes button must open the store page and set the rated
        // flag.
        a.root.click(R.id.btn_rate)
        (ShadowDialog.getLatestDialog() as RateDialog).binding.tvYes.performClick()
        assertEquals("market://details?id=" + a.packageName, s.nextStartedActivity.dataString)
        assertTrue(MySharedPref.getRated(app))
        a.root.click(R.id.img_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun brightnessSheetSavesLevelAndBoostToggles() {
        val a = start(BrightnessActivity::class.java)
        a.root.click(R.id.img_brightness_level)
        var v = a.sheet<BottomSheetBrightness>().requireView()
        // The level is stored only when tv_ok is clicked. Reopening the sheet from the subtitle
        // row must then show the saved 70 as "70%".
        v.findViewById<SeekBar>(R.id.seekbar_brightness).progress = 70
        v.click(R.id.tv_ok)
        assertEquals(70, pref.getInt(MySharedPref.BRIGHTNESS, 0))
        a.root.click(R.id.tv_brightness_level_sub)
        v = a.sheet<BottomSheetBrightness>().requireView()
        assertEquals("70%", v.text(R.id.tv_time))
        // The boost label and the boost image both flip the same flag: the first click sets it
        // true and the second sets it false.
        a.root.click(R.id.tv_brightness_boost)
        assertTrue(MySharedPref.getBooleanByName(app, MySharedPref.BRIGHTNESS_BOOST))
        a.root.click(R.id.img_brightness_boost)
        assertFalse(MySharedPref.getBooleanByName(app, MySharedPref.BRIGHTNESS_BOOST))
    }

    @Test
    fun eachGestureSheetSavesChosenAction() {
        val a = start(GestureActivity::class.java)
        // Indexes pair up across these lists: gesture row i picks options[i], which must store i
        // and show names[i]. For example, swipe right (i = 4) picks the camera option, stores 4
        // and shows "Camera".
        val options = listOf(R.id.img_option_off, R.id.img_option_turn_on, R.id.img_option_sketch_pat, R.id.img_option_flash, R.id.img_option_camera)
        val names = listOf("Off", "Turn The Screen On", "Show Sketch Pad", "Toggle Flashlight", "Camera")
        // Each triple holds the view that opens the sheet (a label, an image or a subtitle), the
        // subtitle that shows the choice, and the preference key.
        listOf(
            Triple(R.id.tv_double_tab, R.id.tv_double_tab_sub, MySharedPref.GESTURE_DOUBLE_TAB),
            Triple(R.id.img_swipe_up, R.id.tv_swipe_up_sub, MySharedPref.GESTURE_SWIPE_UP),
            Triple(R.id.tv_swipe_down_sub, R.id.tv_swipe_down_sub, MySharedPref.GESTURE_SWIPE_DOWN),
            Triple(R.id.tv_swipe_left, R.id.tv_swipe_left_sub, MySharedPref.GESTURE_SWIPE_LEFT),
            Triple(R.id.tv_swipe_right, R.id.tv_swipe_right_sub, MySharedPref.GESTURE_SWIPE_RIGHT)
        ).forEachIndexed { i, (row, sub, key) ->
            a.root.click(row)
            // The previous round's sheet must be gone after its OK; otherwise single() finds two
            // and fails.
            val v = a.sheet<BottomSheetGestures>().requireView()
            v.click(options[i])
            v.click(R.id.tv_ok)
            assertEquals(i, MySharedPref.getSaveIndexByName(app, key))
            assertEquals(names[i], a.root.text(sub))
        }
    }

    @Test
    fun cancelInSheetKeepsSavedValue() {
        val a = start(GestureActivity::class.java)
        a.root.click(R.id.tv_double_tab)
        val v = a.sheet<BottomSheetGestures>().requireView()
        v.click(R.id.img_option_camera)
        v.click(R.id.tv_cancel)
        // Cancel discards the camera choice, so the double-tap default of 1 ("Turn The Screen On")
        // stays stored and shown.
        assertEquals(1, MySharedPref.getSaveIndexByName(app, MySharedPref.GESTURE_DOUBLE_TAB))
        assertEquals("Turn The Screen On", a.root.text(R.id.tv_double_tab_sub))
    }

    @Test
    fun gestureSheetKeepsItsGestureAfterRotation() {
        // The controller is kept so the activity can be recreated as on rotation. The sheet opened
        // before must come back and still be for swipe left.
        val c = Robolectric.buildActivity(GestureActivity::class.java).setup()
        c.get().root.click(R.id.tv_swipe_left)
        val a = c.recreate().get()
        idle()
        val v = a.sheet<BottomSheetGestures>().requireView()
        assertEquals(a.getString(R.string.swipe_left), v.text(R.id.tv_title))
        v.click(R.id.img_option_camera)
        v.click(R.id.tv_ok)
        // Camera is option index 4, so 4 is stored under the swipe-left key.
        assertEquals(4, MySharedPref.getSaveIndexByName(app, MySharedPref.GESTURE_SWIPE_LEFT))
    }

    /**
     * Installs a package with a label, an icon and one activity, then reports that activity
     * through LauncherApps for the notification app list.
     */
    private fun addLauncherApp(pkg: String, label: String) {
        val ai = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ai })
        shadowOf(app.packageManager).setApplicationIcon(pkg, ColorDrawable(Color.RED)) // Robolectric has no icon otherwise
        val act = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = ai }
        // LauncherActivityInfo has no public constructor, so reflection calls the one that takes a
        // Context and a LauncherActivityInfoInternal built for the current user.
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java, from(Context::class.java, app),
            from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(act, null, Process.myUserHandle()))
        )
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    }

    @Test
    fun notificationSwitchAndWhitelistSheet() {
        // The apps are added in the reverse of the order in which the sheet must list them.
        addLauncherApp("com.example.two", "Two")
        addLauncherApp("com.example.one", "One")
        val a = start(NotificationActivity::class.java)
        a.root.click(R.id.sw_turn_on_notify)
        assertTrue(MySharedPref.getBooleanByName(app, MySharedPref.IS_SHOW_ICON_NOTIFY))
        val model = ViewModelProvider(a)[NotificationViewModel::class.java]
        // The app list is filled asynchronously. This polls up to 200 times, 20 ms apart, idling
        // the main looper each time so the posted value can arrive; that is about 4 seconds at
        // most.
        repeat(200) { if (model.listAppInfo.value == null) { Thread.sleep(20); idle() } }
        a.root.click(R.id.tv_whitelist_sub)
        val sheet = a.sheet<BottomSheetWhitelist>()
        val adapter = sheet.binding.recyclerView.adapter as NotificationsWhiteListAdapter
        assertEquals(listOf("com.example.one", "com.example.two"), adapter.listData.map { it.packageName })
        // tv_all toggles. The first click selects every app and relabels itself "Clear All"; the
        // second click clears the selection.
        sheet.requireView().click(R.id.tv_all)
        assertEquals("Clear All", sheet.requireView().text(R.id.tv_all))
        assertEquals(2, adapter.getListPkgSelected().size)
        sheet.requireView().click(R.id.tv_all)
        assertEquals(0, adapter.getListPkgSelected().size)
        // Tapping row 1 (com.example.two) selects only that app, so OK saves just that package.
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.requireView().click(R.id.tv_ok)
        assertEquals(listOf("com.example.two"), MySharedPref.getNotificationsWhitelist(app))
    }

    @Test
    fun screenShortcutTogglesAndHomeButtonReachTheAod() {
        val a = start(ScreenShortcutActivity::class.java)
        // Each flag starts off, and one click turns it on. The key is also passed as the assertion
        // message, so a failure names the flag.
        mapOf(
            R.id.tv_show_flash_button to MySharedPref.IS_FLASH, R.id.img_show_calculator_button to MySharedPref.IS_CALCULATOR,
            R.id.tv_show_sketch_button_sub to MySharedPref.IS_SKETCH, R.id.tv_vibrate_sub to MySharedPref.IS_VIBRATE,
            R.id.img_select_fade to MySharedPref.IS_FADE, R.id.tv_show_home_button to MySharedPref.IS_SHOW_HOME_BUTTON
        ).forEach { (id, key) ->
            a.root.click(id)
            assertTrue(key, MySharedPref.getBooleanByName(app, key))
        }
        // IS_SHOW_HOME_BUTTON is true by now, so clicking this image turns it back off.
        a.root.click(R.id.img_select_show_home_button)
        assertFalse(MySharedPref.getBooleanByName(app, MySharedPref.IS_SHOW_HOME_BUTTON))
        a.root.click(R.id.img_show_home_button)
        val v = a.sheet<BottomSheetHomeButton>().requireView()
        // tv3 is the third style: it is saved as index 2 and shown as "One UI".
        v.click(R.id.tv3)
        v.click(R.id.tv_ok)
        assertEquals(2, MySharedPref.getSaveIndexByName(app, MySharedPref.BUTTON_HOME_INDEX))
        assertEquals("One UI", a.root.text(R.id.tv_show_home_button_sub))
        // With the home button off, the always-on screen must make img_home INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, start(AlwaysOnActivity::class.java).findViewById<View>(R.id.img_home).visibility)
    }

    @Test
    fun timeoutPanelWritesChoiceAndBackClosesItFirst() {
        val c = Robolectric.buildActivity(ScreenShortcutActivity::class.java).setup()
        var a = c.get()
        // The timeout image opens an inline panel, not a sheet.
        a.root.click(R.id.img_timeout)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layout_set_time_out).visibility)
        a.root.click(R.id.tv_set_timeout)
        val t = a.sheet<BottomSheetTime>()
        t.binding.seekbarTime.progress = 5
        t.requireView().click(R.id.tv_ok)
        assertTrue(pref.getBoolean(MySharedPref.IS_TIME_OUT, false))
        assertEquals(5, pref.getInt(MySharedPref.TIME_OUT, 0))
        assertEquals("5 Minutes", a.root.text(R.id.tv_timeout_sub))
        a.root.click(R.id.tv_set_timeon_sub)
        val d = a.sheet<BottomSheetDateTime>()
        // Only the start hour and the end minute are set. The other two fields keep what the
        // pickers showed, which the assertions expect to be minute 30 and hour 17.
        d.binding.dateTimePickerStart.hour = 22
        d.binding.dateTimePickerEnd.minute = 45
        d.requireView().click(R.id.tv_ok)
        // Saving a time-on window stores both ends as HH:mm, sets IS_TIME_ON and clears
        // IS_TIME_OUT, so the two modes exclude each other.
        assertEquals("22:30", pref.getString(MySharedPref.TIME_ON_START, ""))
        assertEquals("17:45", pref.getString(MySharedPref.TIME_ON_END, ""))
        assertTrue(pref.getBoolean(MySharedPref.IS_TIME_ON, false))
        assertFalse(pref.getBoolean(MySharedPref.IS_TIME_OUT, true))
        assertEquals("22:30 - 17:45", a.root.text(R.id.tv_timeout_sub))
        // Reopening the sheet must show the saved start hour, and OK without changes must keep the
        // same window.
        a.root.click(R.id.tv_set_timeon_sub)
        val again = a.sheet<BottomSheetDateTime>()
        assertEquals(22, again.binding.dateTimePickerStart.hour)
        again.requireView().click(R.id.tv_ok)
        assertEquals("22:30 - 17:45", a.root.text(R.id.tv_timeout_sub))
        // Always on clears IS_TIME_ON, and the recreated activity must show the same text, read
        // from the preferences.
        a.root.click(R.id.tv_always_on)
        assertFalse(pref.getBoolean(MySharedPref.IS_TIME_ON, true))
        assertEquals("Always on", a.root.text(R.id.tv_timeout_sub))
        a = c.recreate().get()
        assertEquals("Always on", a.root.text(R.id.tv_timeout_sub))
        val panel = a.findViewById<View>(R.id.layout_set_time_out)
        // The first back press only hides the open panel; the second one finishes the activity.
        a.root.click(R.id.tv_timeout)
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
