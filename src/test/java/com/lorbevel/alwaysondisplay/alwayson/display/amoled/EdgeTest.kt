/*
 * Exercises the edge-lighting editor, its overlay permission flow and the overlay service under
 * Robolectric, checking both the stored MyItem fields and the pixels the preview draws. Most tests
 * first seed a theme with save(), then open the editor, because the editor shows the stored theme
 * when it is created. open() waits for the icon groups before any test touches the lists. shot()
 * and lit() turn a view into pixels to compare. drag() feeds seek bars a real down, move and up
 * sequence, so each listener runs as it would for a user.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.flask.colorpicker.ColorPickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.IncomingCallService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogRequestPermission
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.edge.EdgeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.edge.MyPreview1
import com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter.ColorEdgeAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter.IconAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditHole
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditInfinity
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditNotch
import com.lorbevel.alwaysondisplay.alwayson.display.edge.customview.PreviewNoBg
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemIcon
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.MyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * Native graphics mode makes View.draw produce real pixels for lit() and sameAs. The qualifiers
 * fix a 360x640dp screen at xhdpi (twice the base density), so a full-screen view is 720x1280 px,
 * and the pixel rows used below (10, 640, 300 to 900) fall on that size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EdgeTest {
    /**
     * The application context shared by the preferences, the broadcast manager and the window
     * manager lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, including
     * animation frames, so 300 ms by default is enough time for a redraw or a posted result to
     * land.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The first MyItem argument is the stroke, which opensWithSavedThemeAndAnimatesBorder reads
     * back as 20. f runs on the item before it is stored, so a test can set fields such as rTop or
     * typeScreen first.
     */
    private fun save(vararg colors: Int, f: MyItem.() -> Unit = {}) =
        MySharedPref.putThemeUse(app, MyItem(20f, null, null, null, *colors).apply(f))

    // Opens the editor and waits (bounded) for the icon groups read on IO.
    private fun open(): EdgeActivity {
        // setup() runs create, start, resume and the first layout, so the preview has its size on
        // return.
        val a = Robolectric.buildActivity(EdgeActivity::class.java).setup().get()
        // Polls at most 250 times. Each pass sleeps 20 ms of real time so the background loader
        // can run, then idles 20 ms so its posted adapter reaches the main thread, about 5 s of
        // each in total. If the adapter never arrives, the loop simply ends and a later assertion
        // fails.
        repeat(250) { if (a.binding.recyclerViewTitle.adapter == null) { Thread.sleep(20); idle(20) } }
        // One more default idle lets the adapters bind and the preview draw its first frames
        // before the test reads them.
        idle()
        return a
    }

    /**
     * The view must already be laid out; a width or height of 0 makes createBitmap throw.
     */
    private fun shot(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /**
     * Anything but opaque black counts as lit, so a fully transparent pixel (value 0) counts as
     * lit too.
     */
    private fun lit(b: Bitmap, x: Int, y: Int) = b.getPixel(x, y) != Color.BLACK

    // A user's drag: down on the far side, move and lift at p.
    private fun drag(sb: SeekBar, p: Int) {
        // Maps progress p to a pixel on the track between the paddings. With a width of 600,
        // paddings of 30 and a max of 100, p = 30 lands at 30 + 540 * 30 / 100 = 192. Dividing by
        // a float keeps the fraction.
        val x = sb.paddingLeft + (sb.width - sb.paddingLeft - sb.paddingRight) * p / sb.max.toFloat()
        // Starts the touch on the half of the track away from p: with a max of 100, p = 90 goes
        // down at x 0, and p = 30 goes down at the full width. The move therefore always crosses
        // at least half the track.
        val x0 = if (p * 2 > sb.max) 0f else sb.width.toFloat()
        listOf(MotionEvent.ACTION_DOWN to x0, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x).forEach {
            // Every event is at the vertical middle with time 0. The events are never recycled.
            sb.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, it.second, sb.height / 2f, 0))
        }
    }

    /**
     * Depth-first search that returns the first view of class c, starting with v itself. Views
     * that are not ViewGroups count as having 0 children, and the result is null if nothing
     * matches.
     */
    private fun <T : View> find(v: View, c: Class<T>): T? =
        if (c.isInstance(v)) c.cast(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((v as ViewGroup).getChildAt(it), c) }

    @Test
    fun opensWithSavedThemeAndAnimatesBorder() {
        save(Color.RED, Color.BLUE) { rTop = 0 }
        val p = open().binding.preview
        assertEquals(listOf(Color.RED, Color.BLUE), p.myItem.arrColor)
        assertEquals(20f, p.myItem.stroke, 1f)
        // The border runs along the left edge, so x = 10 at mid-height is lit while the centre
        // stays black.
        val b = shot(p)
        assertTrue(lit(b, 10, p.height / 2))
        assertFalse(lit(b, p.width / 2, p.height / 2))
        // After 500 ms of looper time the same border pixel has a new colour, which shows the
        // colours move along the border.
        idle(500)
        assertNotEquals(b.getPixel(10, p.height / 2), shot(p).getPixel(10, p.height / 2))
    }

    @Test
    fun pickedColourIsAddedAndPreviewRedraws() {
        val a = open()
        val p = a.binding.preview
        val before = shot(p)
        // Row 5 of the colour list opens an AlertDialog; the test reads it back just below.
        a.binding.recyclerViewColor.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val d = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Clicks the second child of the picker's third child, the swatch the next assertion
        // expects to be hue 30 at full saturation and value.
        find(d.window!!.decorView, ColorPickerView::class.java)!!.let { (it.getChildAt(2) as ViewGroup).getChildAt(1).performClick() }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val list = (a.binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor
        // The list grows to 7, and the new colour sits at the clicked position 5. The preview
        // receives every entry but the last, so the final row is not a colour.
        assertEquals(7, list.size)
        assertEquals(Color.HSVToColor(floatArrayOf(30f, 1f, 1f)), Color.parseColor(list[5]))
        assertEquals(list.dropLast(1).map { Color.parseColor(it) }, p.myItem.arrColor)
        assertFalse(before.sameAs(shot(p)))
    }

    @Test
    fun deletingStopsAtTheLastColour() {
        save(Color.WHITE)
        val a = open()
        val rv = a.binding.recyclerViewColor
        // Six deletes of row 0. The assertion shows that deleting stops once one colour is left
        // next to the final row.
        repeat(6) {
            (rv.findViewHolderForAdapterPosition(0) as ColorEdgeAdapter.ViewHolder).imgDelete.performClick()
            idle()
        }
        assertEquals(listOf("#0000ff", "#ff00ff"), (rv.adapter as ColorEdgeAdapter).listColor)
        assertEquals(listOf(Color.BLUE), a.binding.preview.myItem.arrColor)
        // With a single colour the border is solid: x 10 at y 640, half of 1280, is plain blue.
        assertEquals(Color.BLUE, shot(a.binding.preview).getPixel(10, 640))
    }

    @Test
    fun pickedIconIsRepeatedAlongTheBorder() {
        // Seeds group "Shape" with a diamond icon, so the editor must find and select that icon on
        // open.
        save(Color.WHITE) { nameGroupIcon = "Shape"; itemIcon = ItemIcon("Diamond", "M12,2L22,12L12,22L2,12z") }
        val a = open()
        val p = a.binding.preview
        val icons = a.binding.recyclerViewDetail.adapter as IconAdapter
        // Counts unlit pixels in column x = 10 from y 300 to 899, 600 pixels of the left border.
        // Icons repeated along the border leave gaps, while a plain stroke leaves 0.
        fun gaps() = shot(p).let { b -> (300 until 900).count { !lit(b, 10, it) } }
        // The stored icon is found as row 2 of its group and selected when the editor opens.
        assertEquals(2, icons.pos)
        assertEquals("Diamond", icons.listItem[2].name)
        assertTrue(gaps() > 50)
        // The first title row switches to the first group; its first detail row clears the icon
        // and its second sets "Heart" in "Basic".
        a.binding.recyclerViewTitle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        a.binding.recyclerViewDetail.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(p.myItem.itemIcon)
        assertEquals(0, gaps())
        a.binding.recyclerViewDetail.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Basic", p.myItem.nameGroupIcon)
        assertEquals("Heart", p.myItem.itemIcon!!.name)
        assertTrue(gaps() > 50)
    }

    @Test
    fun runStyleAndSlidersChangeThePreview() {
        val a = open()
        val b = a.binding
        val s = b.layoutBorderSetting
        val item = b.preview.myItem
        var last = shot(b.preview)
        // Compares against the last frame and then makes the new frame the baseline, so each step
        // must change the picture relative to the step just before it.
        fun changed() = shot(b.preview).let { assertFalse(it.sameAs(last)); last = it }
        b.tvLinear.performClick()
        assertEquals(1, item.style)
        // Linear style shows the direction controls; sweep hides them again.
        assertEquals(View.VISIBLE, b.layoutDirection.visibility)
        changed()
        idle()
        b.img3.performClick()
        assertEquals(6, item.linearStyle)
        changed()
        b.tvReverse.performClick()
        assertTrue(item.isReverse)
        changed()
        b.tvSweep.performClick()
        assertEquals(0, item.style)
        assertEquals(View.GONE, b.layoutDirection.visibility)
        changed()
        // The speed slider at 90 gives anim 9, and the border slider at full gives a stroke equal
        // to the _26sdp dimension.
        drag(s.sbSpeed, 90)
        assertEquals(9, item.anim)
        drag(s.sbBorderSize, 100)
        assertEquals(s.sbBorderSize.resources.getDimension(com.intuit.sdp.R.dimen._26sdp), item.stroke, 0.01f)
        changed()
        drag(s.sbRadiusTop, 30)
        assertEquals(216, item.rTop)
        changed()
        // With a large top radius the corner pixel (30, 30) falls outside the rounded border and
        // stays black.
        assertFalse(lit(last, 30, 30))
        drag(s.sbRadiusBottom, 30)
        assertEquals(216, item.rBot)
        changed()
    }

    @Test
    fun screenTypesShapeTheCutOut() {
        save(Color.WHITE)
        val a = open()
        val s = a.binding.layoutBorderSetting
        val p = a.binding.preview
        val item = p.myItem
        // The horizontal centre of the preview, where notch, hole and infinity cut-outs are
        // checked at the top edge.
        val cx = p.width / 2
        s.imgScreenNotch.performClick()
        idle()
        assertEquals(1, item.typeScreen)
        assertEquals(View.VISIBLE, s.subNotch.visibility)
        drag(s.sbNotchWidthTop, 50)
        drag(s.sbNotchWidthBottom, 30)
        drag(s.sbNotchHeight, 100)
        assertEquals(240, item.xTop)
        assertEquals(144, item.height)
        // The notch cuts the top border, so (cx, 10) is black, while 144 px lower, the asserted
        // notch height, the border is lit again.
        shot(p).let { assertFalse(lit(it, cx, 10)); assertTrue(lit(it, cx, 10 + 144)) }

        s.imgScreenHole.performClick()
        idle()
        assertEquals(2, item.typeScreen)
        assertEquals(View.GONE, s.subNotch.visibility)
        drag(s.sbHolePositionLeft, 360)
        drag(s.sbHolePositionTop, 200)
        drag(s.sbHoleRadius, 100)
        assertEquals(190, item.wc)
        val (x, y) = item.xc to item.yc
        // The hole's ring lies 190 px (wc) right of its centre, and its centre stays dark. The top
        // edge is whole again, since the notch is gone.
        shot(p).let { assertTrue(lit(it, x + 190, y)); assertFalse(lit(it, x, y)); assertTrue(lit(it, cx, 10)) }
        s.tvHoleRound.performClick()
        idle()
        assertFalse(item.isHoleType)
        assertEquals(View.VISIBLE, s.sbHoleHeight.visibility)
        drag(s.sbHoleHeight, 100)
        assertEquals(138, item.hc)
        // In round mode with sbHoleHeight the lit ring moves in to x + 95 and x + 190 goes dark.
        shot(p).let { assertTrue(lit(it, x + 95, y)); assertFalse(lit(it, x + 190, y)) }

        s.imgScreenInfinity.performClick()
        idle()
        assertEquals(3, item.typeScreen)
        drag(s.sbInfinityWidth, 100)
        assertEquals(180, item.wInf)
        val u = shot(p)
        // At the full infinity width of 180 the top centre is cut, and 90 px below it, half that
        // width, is lit.
        assertFalse(lit(u, cx, 10))
        assertTrue(lit(u, cx, 10 + 90))
        s.tvInfinityV.performClick()
        assertFalse(item.isInfinityType)
        assertFalse(u.sameAs(shot(p)))

        s.imgScreenDefault.performClick()
        assertEquals(0, item.typeScreen)
        // The default type restores an uncut top edge.
        assertTrue(lit(shot(p), cx, 10))
    }

    @Test
    fun savedNotchSlidersWorkWithoutTapping() {
        // typeScreen 1 is the notch type, as screenTypesShapeTheCutOut shows, stored before the
        // editor opens.
        save(Color.WHITE) { typeScreen = 1 }
        val b = open().binding
        val s = b.layoutBorderSetting
        assertEquals(View.VISIBLE, s.subNotch.visibility)
        // The notch sliders start from the stored item without a tap on the notch button. Height
        // 50 gives 72, half of the 144 that 100 gave in the test above.
        assertEquals(75, s.sbNotchWidthTop.progress)
        drag(s.sbNotchHeight, 50)
        assertEquals(72, b.preview.myItem.height)
    }

    @Test
    fun controllersBuiltBeforeThePreviewIsMeasuredUseItsSize() {
        val a = open()
        val s = a.binding.layoutBorderSetting
        // Each controller gets a preview not yet laid out, which is measured to 720x1280 later.
        fun late(img: View, make: (MyPreview1) -> Any): MyItem {
            img.performClick()
            val p = MyPreview1(a)
            make(p)
            // The results must match those of a measured preview: notch height 72 at 50, hole wc
            // 190 at 100, infinity wInf 90 at 50 (half of 180 at 100).
            p.layout(0, 0, 720, 1280)
            idle()
            return p.myItem
        }
        val notch = late(s.imgScreenNotch) { EditNotch(s, it) }
        assertEquals(75, s.sbNotchWidthTop.progress)
        drag(s.sbNotchHeight, 50)
        assertEquals(72, notch.height)
        val hole = late(s.imgScreenHole) { EditHole(s, it) }
        assertEquals(16, s.sbHoleRadius.progress)
        drag(s.sbHoleRadius, 100)
        assertEquals(190, hole.wc)
        val inf = late(s.imgScreenInfinity) { EditInfinity(s, it) }
        assertEquals(88, s.sbInfinityWidth.progress)
        drag(s.sbInfinityWidth, 50)
        assertEquals(90, inf.wInf)
    }

    @Test
    fun switchAsksOverlayPermissionWhenMissing() {
        // Overlay permission is missing, so the switch must ask first.
        ShadowSettings.setCanDrawOverlays(false)
        val a = open()
        a.binding.swTurnOn.performClick()
        val d = ShadowDialog.getLatestDialog() as DialogRequestPermission
        // Cancelling the dialog leaves the switch off.
        d.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(a.binding.swTurnOn.isChecked)
        a.binding.swTurnOn.performClick()
        (ShadowDialog.getLatestDialog() as DialogRequestPermission).findViewById<View>(R.id.tv_yes).performClick()
        // Yes turns the switch on and starts the overlay settings screen for a result.
        assertTrue(a.binding.swTurnOn.isChecked)
        val intent = shadowOf(a).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Returning RESULT_OK once the permission is granted checks swOnOtherApp.
        shadowOf(a).receiveResult(intent.intent, Activity.RESULT_OK, null)
        assertTrue(a.binding.swOnOtherApp.isChecked)
    }

    @Test
    fun switchTogglesAndSaveTurnsEdgeOn() {
        ShadowSettings.setCanDrawOverlays(true)
        val sent = mutableListOf<Boolean>()
        // Records the turn_on_edge extra of each "edge" broadcast, in order, false when it is
        // absent.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { sent += i.getBooleanExtra("turn_on_edge", false) }
        }, IntentFilter("edge"))
        // The controller is kept so the lifecycle can be finished after save.
        val c = Robolectric.buildActivity(EdgeActivity::class.java).setup()
        val a = c.get()
        idle()
        a.binding.swTurnOn.performClick()
        assertEquals("Applied!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.binding.preview.visibility)
        a.binding.swTurnOn.performClick()
        assertEquals("Disable", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.binding.preview.visibility)
        a.binding.tvLinear.performClick()
        // Save stores the linear style (1) chosen just before it and finishes the editor.
        a.binding.tvSave.performClick()
        assertTrue(a.isFinishing)
        assertEquals(1, MySharedPref.getThemeUse(app).style)
        c.pause().stop().destroy()
        idle()
        // After destroy and an idle the receiver has seen exactly two broadcasts, off and then on,
        // and the edge-on flag is stored.
        assertEquals(listOf(false, true), sent)
        assertTrue(MySharedPref.getBooleanByName(app, MySharedPref.IS_EDGE_ON))
    }

    @Test
    fun serviceShowsSavedThemeOverlayWhileEdgeIsOn() {
        save(Color.GREEN, Color.BLUE)
        val service = Robolectric.buildService(IncomingCallService::class.java).create()
        // The shadow window manager lists the views the service adds to the window manager.
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // sendBroadcastSync hands the intent to the receivers on the calling thread before it
        // returns.
        fun edge(on: Boolean) = LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent("edge").putExtra("turn_on_edge", on))
        edge(true)
        idle()
        // Turning the edge on adds exactly one overlay view, a PreviewNoBg drawing the stored
        // colours.
        val v = wm.views.single() as PreviewNoBg
        assertEquals(listOf(Color.GREEN, Color.BLUE), v.myItem.arrColor)
        val b = shot(v)
        // The overlay is transparent in the middle and opaque on its border, and it animates like
        // the editor preview.
        assertEquals(0, Color.alpha(b.getPixel(v.width / 2, v.height / 2)))
        assertEquals(255, Color.alpha(b.getPixel(10, v.height / 2)))
        idle(500)
        assertNotEquals(b.getPixel(10, v.height / 2), shot(v).getPixel(10, v.height / 2))
        edge(false)
        assertTrue(wm.views.isEmpty())
        // The edge is turned on again before destroy, so destroy must itself remove the overlay.
        edge(true)
        service.destroy()
        assertTrue(wm.views.isEmpty())
    }
}
