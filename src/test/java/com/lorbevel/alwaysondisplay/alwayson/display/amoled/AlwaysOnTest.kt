/*
 * Robolectric tests that drive the always-on display end to end. They cover the foreground service
 * and screen-off receiver that open AlwaysOnActivity, the template stickers, the brightness boost,
 * notification icons, gestures, shortcut tools, timeouts, the daydream and StickerView refreshing.
 * Each test writes its settings through MySharedPref before building the activity or service it
 * checks. Delays are tested by moving the main looper's clock with idleFor rather than by waiting.
 * setUp pauses the choreographer and clears the LocalBroadcastManager singleton so that frames and
 * receivers do not carry over between tests.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.os.VibratorManager
import android.provider.MediaStore
import android.service.dreams.DreamService
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.Bouncer
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.BouncerDaydream
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.IncomingCallService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.MyNotificationListenerService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.ScreenOffReceiver
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemNotification
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlwaysOnTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * idleFor on this shadow runs posted tasks and advances the clock together.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private val screenOff = Intent(Intent.ACTION_SCREEN_OFF)

    @Before
    fun setUp() {
        // Frames only as the clock moves: else a view moved by an animator keeps idle() busy forever.
        ShadowChoreographer.setPaused(true)
        // LocalBroadcastManager's singleton would keep an earlier test's Application (and its preferences).
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Writes the same boolean to every given key; on = false clears them.
     */
    private fun set(vararg keys: String, on: Boolean = true) = keys.forEach { MySharedPref.updateBooleanByName(app, it, on) }
    /**
     * Builds AlwaysOnActivity through setup(), then lets 100 ms of posted tasks run before
     * returning it.
     */
    private fun aod() = Robolectric.buildActivity(AlwaysOnActivity::class.java).setup().get().also { looper.idleFor(Duration.ofMillis(100)) }
    /**
     * Reading nextStartedActivity consumes it, so each call sees only activities started since the
     * last call; when nothing started, it gives false.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.component?.className == AlwaysOnActivity::class.java.name
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.sticker() = findViewById<StickerView>(R.id.sticker_view)

    /**
     * Declares a flash feature and registers camera "0" so that torch calls find a camera. Callers
     * read the torch mode through the returned manager's shadow.
     */
    private fun torch(): CameraManager {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        return app.getSystemService(CameraManager::class.java).also { shadowOf(it).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()) }
    }

    // Down at the first point, moves through the others, up at the last (one point: only down), 10 ms apart.
    private fun touch(v: View, vararg xy: Float) {
        val t = SystemClock.uptimeMillis()
        val n = xy.size / 2
        for (i in 0 until n) {
            // Two points give down then up, a tap; with four points, the middle two are moves.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == n - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, xy[2 * i], xy[2 * i + 1], 0))
        }
    }

    // Sets TIME_ON_START/END minutes away from now, as BottomSheetDateTime writes them ("H:m").
    private fun window(from: Int, to: Int) {
        val c = Calendar.getInstance()
        // The current time in minutes since midnight.
        val now = c[Calendar.HOUR_OF_DAY] * 60 + c[Calendar.MINUTE]
        set(MySharedPref.IS_TIME_ON)
        for ((key, m) in listOf(MySharedPref.TIME_ON_START to from, MySharedPref.TIME_ON_END to to)) {
            // Adding 1440 before the modulo keeps negative offsets in 0..1439. For example, at
            // 00:10 an offset of -30 gives 1420, written "23:40".
            MySharedPref.updateString(app, key, ((now + m + 1440) % 1440).let { "${it / 60}:${it % 60}" })
        }
    }

    /**
     * Delivers screen-off straight to a new receiver instance and reports whether AlwaysOnActivity
     * was started.
     */
    private fun screenOffOpens(): Boolean {
        ScreenOffReceiver().onReceive(app, screenOff)
        return opened()
    }

    @Test
    fun homeStartsForegroundServiceWhoseReceiverOpensAodOnScreenOff() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // HomeActivity's setup has to start IncomingCallService before any other service for this
        // check to pass.
        val intent = shadowOf(app).nextStartedService
        assertEquals(IncomingCallService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(IncomingCallService::class.java, intent).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // Cleared so that opened() sees only what the broadcast starts.
        shadowOf(app).clearNextStartedActivities()
        app.sendBroadcast(screenOff)
        // Lets the looper deliver the broadcast and run whatever the receiver posts.
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(opened())
    }

    @Test
    fun screenOffOpensAodWhenActiveSkipsOnceAndInsideTimeWindow() {
        MySharedPref.updateAlwaysOnActive(app, false)
        assertFalse(screenOffOpens())
        MySharedPref.updateAlwaysOnActive(app, true)
        set(MySharedPref.OFF_SCREEN_ONE_TIME)
        assertFalse(screenOffOpens())
        assertTrue(screenOffOpens())
        // A window from half an hour ago to half an hour ahead contains now.
        window(-30, 30)
        assertTrue(screenOffOpens())
        // Starts after it ends, so it passes midnight (at any hour but 23:00..23:30).
        window(60, 30)
        assertTrue(screenOffOpens())
    }

    @Test
    fun screenOffOutsideTimeWindowOpensNothing() {
        // Both ends lie ahead, so now is outside the window.
        window(30, 60)
        assertFalse(screenOffOpens())
        // Wrapping past midnight, this window leaves out now-30..now+30, and so now as well.
        window(30, -30)
        assertFalse(screenOffOpens())
    }

    @Test
    fun aodShowsTemplateAtSavedBrightnessAndBoostsOnNotification() {
        // Capacity 80 is what ItemBattery shows below as "80%".
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        MySharedPref.getDefaultSharedPreferences(app).edit().putInt(MySharedPref.BRIGHTNESS, 30).commit()
        set(MySharedPref.BRIGHTNESS_BOOST)
        val sticker = aod().sticker()
        // With no template path saved, the default has these four items; sorting makes the check
        // independent of their order.
        assertEquals(listOf("ItemBattery", "ItemCalenderText", "ItemClockText", "ItemNotification"),
            sticker.listItem.map { it.javaClass.simpleName }.sorted())
        assertEquals("80%", sticker.listItem.filterIsInstance<ItemBattery>()[0].text)
        assertEquals(30, sticker.brightness)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("notification_incoming"))
        // The boost is still on at 9 s and gone by 11 s, so it lasts between 9 and 11 seconds
        // before returning to the saved 30.
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals(100, sticker.brightness)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(30, sticker.brightness)

        // A template holding only a clock; once its path is saved, the next activity shows just
        // that item.
        val theme = File(app.filesDir, "t.json").apply {
            writeText("""{"urlBackground":"","typeBackground":"TypeNone","itemClockTextSave":{"direction":"ANGLE_0","widthPercent":0.5,"ratio":3}}""")
        }
        MySharedPref.updateCurrentTemplatePath(app, theme.path)
        assertEquals(listOf("ItemClockText"), aod().sticker().listItem.map { it.javaClass.simpleName })
    }

    @Test
    fun listenerSendsNotificationsAndAodShowsWhitelistedIconsWhenEnabled() {
        // Icons for all three packages, so each icon lookup finds one.
        listOf("a.b", "c.d", "e.f").forEach { shadowOf(app.packageManager).setApplicationIcon(it, ColorDrawable(Color.RED)) }
        val listener = Robolectric.buildService(MyNotificationListenerService::class.java).create().get()
        listener.onListenerConnected()
        // Four notifications with ids 0..3 from three packages, with a.b posting twice.
        listOf("a.b", "e.f", "a.b", "c.d").forEachIndexed { id, pkg -> shadowOf(listener).addActiveNotification(pkg, id, Notification()) }
        MySharedPref.updateNotificationWhitelist(app, mutableListOf("a.b", "c.d"))
        set(MySharedPref.IS_SHOW_ICON_NOTIFY)
        val item = aod().sticker().listItem.filterIsInstance<ItemNotification>()[0]
        // Two icons for four notifications, which fits one per whitelisted package with a.b
        // counted once and e.f left out.
        assertEquals(2, item.itemCount)
        assertNotNull(item.drawableIcon2)
        assertNull(item.drawableIcon3)
        set(MySharedPref.IS_SHOW_ICON_NOTIFY, on = false)
        listener.onNotificationPosted(null)
        looper.idle()
        assertEquals(0, item.itemCount)
    }

    @Test
    fun gesturesRunTheirSavedActions() {
        // The assertions below read these indices as follows: 2 shows the drawing layout, 3 turns
        // the torch on, 4 opens the still-image camera, 1 closes, and 0 leaves the activity open.
        listOf(MySharedPref.GESTURE_DOUBLE_TAB to 2, MySharedPref.GESTURE_SWIPE_UP to 3, MySharedPref.GESTURE_SWIPE_DOWN to 4,
            MySharedPref.GESTURE_SWIPE_RIGHT to 0, MySharedPref.GESTURE_SWIPE_LEFT to 1).forEach { (k, v) -> MySharedPref.updateSaveIndexByName(app, k, v) }
        val camera = torch()
        // The torch gesture runs with the camera permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val c = Robolectric.buildActivity(AlwaysOnActivity::class.java).setup()
        val aod = c.get()
        val s = aod.sticker()
        touch(s, 150f, 200f, 150f, 200f)
        looper.idleFor(Duration.ofMillis(100))
        // Two taps at the same point 100 ms apart form the double tap.
        touch(s, 150f, 200f, 150f, 200f)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, aod.findViewById<View>(R.id.layout_draw).visibility)
        // Swipe up: y falls from 300 to 100 over 30 ms at a fixed x.
        touch(s, 150f, 300f, 150f, 250f, 150f, 150f, 150f, 100f)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(shadowOf(camera).getTorchMode("0"))
        // Swipe down, the reverse path.
        touch(s, 150f, 100f, 150f, 150f, 150f, 250f, 150f, 300f)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", shadowOf(app).nextStartedActivity?.action)
        // Swipe right along y 200, then swipe left below.
        touch(s, 50f, 200f, 100f, 200f, 200f, 200f, 250f, 200f)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(aod.isFinishing)
        touch(s, 250f, 200f, 200f, 200f, 100f, 200f, 50f, 200f)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(aod.isFinishing)
        // Destroying the activity has to switch the torch off again.
        c.pause().stop().destroy()
        assertFalse(shadowOf(camera).getTorchMode("0"))
    }

    /**
     * Native graphics make drawToBitmap return real pixels for the sketch checks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shortcutMenuRunsFlashCalculatorAndSketchBoard() {
        set(MySharedPref.IS_FLASH, MySharedPref.IS_CALCULATOR, MySharedPref.IS_SKETCH, MySharedPref.IS_SHOW_HOME_BUTTON)
        val camera = torch()
        val aod = aod()
        aod.click(R.id.img_more)
        aod.click(R.id.img_flash)
        assertTrue(shadowOf(camera).getTorchMode("0"))
        aod.click(R.id.img_turn_off_flash)
        assertFalse(shadowOf(camera).getTorchMode("0"))

        aod.click(R.id.img_calculator)
        val display = aod.findViewById<TextView>(R.id.et_showview)
        // Clicks each button in order and returns what the display then shows.
        fun keys(vararg ids: Int): String { ids.forEach { aod.click(it) }; return display.text.toString() }
        // 2+3*4 gives 14, so multiplication binds first. In the next sequence, del turns 12 into
        // 1, so the keys read 10% / 2 - .5, and 0.1 / 2 - 0.5 = -0.45.
        assertEquals("14", keys(R.id.btn_2, R.id.btn_plus, R.id.btn_3, R.id.btn_mul, R.id.btn_4, R.id.btn_equal))
        // 10% / 2 - .5
        assertEquals("-0.45", keys(R.id.btn_C, R.id.btn_1, R.id.btn_2, R.id.btn_del, R.id.btn_0, R.id.btn_percent,
            R.id.btn_div, R.id.btn_2, R.id.btn_min, R.id.btn_dot, R.id.btn_5, R.id.btn_equal))

        aod.click(R.id.img_sketch_board)
        // With the choreographer paused, opening the board only moves forward as the clock does,
        // here in ten 100 ms steps.
        repeat(10) { looper.idleFor(Duration.ofMillis(100)) }
        assertEquals(View.GONE, aod.findViewById<View>(R.id.calculator_view).visibility)
        val colors = aod.findViewById<RecyclerView>(R.id.recycler_view_color)
        // No colour lies under the home button (a tap there would close the AOD).
        val (home, strip) = listOf<View>(aod.findViewById(R.id.img_home), colors).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        // An empty strip would pass the intersects check trivially, so it must also be visible.
        assertFalse(strip.isEmpty || Rect.intersects(home, strip))
        // The colour at adapter position 1 is the one the pixel checks expect.
        colors.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val board = aod.findViewById<View>(R.id.sketch_board)
        // (100, 50) lies on the horizontal stroke drawn below, from x 20 to 200 at y 50.
        fun pixel() = board.drawToBitmap().getPixel(100, 50)
        touch(board, 20f, 50f, 100f, 50f, 200f, 50f)
        assertEquals(Color.parseColor("#FFEB3A"), pixel())
        aod.click(R.id.img_sketch_board_undo)
        // Undo leaves the pixel fully transparent, and redo brings the stroke back.
        assertEquals(0, pixel())
        aod.click(R.id.img_sketch_board_redo)
        assertEquals(Color.parseColor("#FFEB3A"), pixel())
        // Robolectric's own MediaStore stream fails to close on Java 17: hand the insert a plain one.
        val png = ByteArrayOutputStream()
        // The stream is registered for row "1" of the images table, where the save's insert is
        // expected to land.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png)
        aod.click(R.id.img_sketch_board_save)
        // Real sleeps between looper runs, at most 100 × 50 ms = 5 s, give the save time to post
        // its toast.
        for (i in 0 until 100) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(50)
            looper.idle()
        }
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())
        assertTrue(png.size() > 0)
        // The image is filed under the Pictures collection.
        assertTrue(shadowOf(app.contentResolver).insertStatements[0].contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("Pictures/"))
        aod.click(R.id.img_sketch_board_clear)
        assertEquals(0, pixel())
    }

    @Test
    fun calculatorShowsErrorOnDivisionByZero() {
        set(MySharedPref.IS_CALCULATOR)
        val aod = aod()
        aod.click(R.id.img_calculator)
        // 7 / 0 followed by equals shows "Error" rather than a number.
        listOf(R.id.btn_7, R.id.btn_div, R.id.btn_0, R.id.btn_equal).forEach { aod.click(it) }
        assertEquals("Error", aod.findViewById<TextView>(R.id.et_showview).text.toString())
    }

    @Test
    fun homeButtonVibratesAndClosesAndBottomCentreZoneCloses() {
        set(MySharedPref.IS_VIBRATE, MySharedPref.IS_SHOW_HOME_BUTTON)
        val aod = aod()
        aod.click(R.id.img_home)
        assertTrue(aod.isFinishing)
        // The home button makes the default vibrator run for 200 ms.
        assertEquals(200L, shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator).milliseconds)
        // A fresh activity is needed, since the first one is already finishing.
        val other = aod()
        val s = other.sticker()
        // A touch 5 px above the bottom edge at the horizontal centre lands in the closing zone.
        touch(s, s.width / 2f, s.height - 5f)
        assertTrue(other.isFinishing)
    }

    @Test
    fun fadeTimeoutClosesAfterMinutesAndOnlyThenSkipsNextScreenOff() {
        set(MySharedPref.IS_FADE, MySharedPref.IS_TIME_OUT)
        MySharedPref.updateSaveIndexByName(app, MySharedPref.TIME_OUT, 2)
        aod().click(R.id.img_home)
        // Neither a home-button close nor an activity destroyed right away sets the skip flag,
        // even after the two-minute timeout has passed.
        Robolectric.buildActivity(AlwaysOnActivity::class.java).setup().destroy()
        looper.idleFor(Duration.ofSeconds(121))
        assertFalse(MySharedPref.getBooleanByName(app, MySharedPref.OFF_SCREEN_ONE_TIME))
        val aod = aod()
        // TIME_OUT index 2 acts here as two minutes: the activity is still open at 119 s and
        // finishing by 121 s.
        looper.idleFor(Duration.ofSeconds(119))
        assertFalse(aod.isFinishing)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(aod.isFinishing)
        // Only the timeout close sets OFF_SCREEN_ONE_TIME, so the next screen-off is skipped.
        assertTrue(MySharedPref.getBooleanByName(app, MySharedPref.OFF_SCREEN_ONE_TIME))
    }

    @Test
    fun daydreamShowsThemedStickerInBouncerWhoseChildrenMoveAtItsSpeed() {
        val dream = Robolectric.buildService(BouncerDaydream::class.java).create().get()
        // Robolectric gives a dream no window of its own: lend it an activity's.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // DreamService keeps its window in the private field mWindow, set here by reflection.
        DreamService::class.java.getDeclaredField("mWindow").apply { isAccessible = true }.set(dream, host.window)
        dream.onDreamingStarted()
        looper.idleFor(Duration.ofSeconds(1))
        looper.idleFor(Duration.ofMillis(100))
        val bouncer = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Bouncer
        // The bouncer holds six children; the first is a StickerView with four items and the
        // second is the moving logo.
        assertEquals(6, bouncer.childCount)
        assertEquals(4, (bouncer.getChildAt(0) as StickerView).listItem.size)
        val logo = bouncer.getChildAt(1)
        // 200 px/s is 20 px per 100 ms; the largest of five steps is one without a bounce.
        val moved = (1..5).maxOf {
            val x = logo.x
            val y = logo.y
            looper.idleFor(Duration.ofMillis(100))
            Math.hypot((logo.x - x).toDouble(), (logo.y - y).toDouble())
        }
        // A tolerance of 1 px covers rounding in the logo's positions.
        assertEquals(20.0, moved, 1.0)
    }

    @Test
    fun stickerViewRefreshesWhileShownAndReloading() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val v = StickerView(a)
        val battery = ItemBattery().also { v.listItem.add(it) }
        // Puts "x" into the battery text and reports whether 50 ms of looper time replaced it.
        fun refreshed(): Boolean { battery.text = "x"; looper.idleFor(Duration.ofMillis(50)); return battery.text != "x" }
        a.setContentView(v)
        assertTrue(refreshed())
        // With reloading off, the text stays as set.
        v.isReloadView = false
        assertFalse(refreshed())
        v.isReloadView = true
        assertTrue(refreshed())
        (v.parent as ViewGroup).removeView(v)
        assertFalse(refreshed())
        a.setContentView(v)
        assertTrue(refreshed())
    }
}
