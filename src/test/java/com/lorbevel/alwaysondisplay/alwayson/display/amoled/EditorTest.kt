/*
 * Covers the watch-face editor (CreateActivity with its StickerView canvas), the picker screens
 * that return results to it, saving, sharing, listing and deleting themes under
 * filesDir/SavedProject, the AOD screen and screensaver, Dexter's permission flow and several
 * drawing routines. Screens are chained by hand: next() builds the activity that the previous one
 * started for a result, and answer() hands the finished activity's result back, as Android would.
 * Saving runs on another thread, so started() alternates idling the looper with real sleeps.
 * Drawing checks render items or views into bitmaps and count or compare pixels.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.internal.policy.PhoneWindow
import com.flask.colorpicker.ColorPickerView
import com.google.gson.Gson
import com.karumi.dexter.DexterActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.BouncerDaydream
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.AlwaysOnActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background.BackgroundActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background.TypeBackground
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.*
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.ColorActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.*
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView.Direction.*
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogPremiumItem
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.ExitDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.GradientDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.MyThemeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.MyThemeAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.save.SaveActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.SettingActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Same setup as EdgeTest: native drawing on a 720x1280 px screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With the default of 0 it runs only the tasks already due and does not move the clock.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The theme JSON travels as the "item" extra. With null, the editor shows its built-in samples
     * (clock, battery, calendar, notification).
     */
    private fun editor(theme: String? = null) = Robolectric.buildActivity(
        CreateActivity::class.java, Intent(app, CreateActivity::class.java).putExtra("item", theme)
    ).setup().get()

    /** One frame of the canvas, so items know their size. */
    private fun frame(v: StickerView) = v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))

    /**
     * Sends only ACTION_DOWN, which is enough for the view to select or delete, then idles 200 ms
     * so the panels update.
     */
    private fun tap(v: StickerView, x: Float, y: Float) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(200)
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): Pair<T, Intent> {
        // Takes the oldest intent started for a result and checks that it targets cls. The
        // activity is built from that same intent.
        val req = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, req.intent.component?.className)
        return Robolectric.buildActivity(cls, req.intent).setup().get() to req.intent
    }

    private fun answer(to: Activity, req: Intent, from: Activity) {
        // The finishing screen must have called finish, and its result code and data are delivered
        // back to the screen that asked.
        assertTrue(from.isFinishing)
        shadowOf(to).receiveResult(req, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    private fun click(rv: RecyclerView, pos: Int) {
        // Scrolls first, because a row off screen has no view holder and the !! would throw.
        rv.scrollToPosition(pos)
        idle()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    private fun tab(g: BackgroundActivity, i: Int): RecyclerView {
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id, which is the
        // position by default.
        g.findViewById<ViewPager2>(R.id.viewpager2).currentItem = i
        idle()
        return g.supportFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById(R.id.recycler_view)
    }

    /** Opens a picker from an editor button, picks a row, presses Done and, for colour items, Done on the colour screen. */
    private fun pick(e: CreateActivity, button: View, cls: Class<out Activity>, pos: Int, colour: Boolean = pos > 0) {
        // colour defaults to true for any row past 0, so a pick at row 0 skips the colour step,
        // and callers pass false where a row returns straight away.
        button.performClick()
        val (p, req) = next(e, cls)
        click(p.findViewById(R.id.recycler_view), pos)
        p.findViewById<View>(R.id.img_done).performClick()
        if (colour) {
            val (c, cReq) = next(p, ColorActivity::class.java)
            c.binding.imgDone.performClick()
            answer(p, cReq, c)
        }
        answer(e, req, p)
    }

    @Test
    fun editorShowsSamplesOrThemeAndMovesScalesCentresDeletes() {
        val theme = ResourceHelper.getTestThemeDownload(app)!!
        // A downloaded-style theme is rebuilt in its own order, battery first, while the samples
        // put the clock first.
        assertEquals(listOf(ItemBattery::class, ItemCalenderText::class, ItemClockText::class, ItemNotification::class),
            editor(Gson().toJson(theme)).binding.mainView.listItem.map { it::class })
        val b = editor().binding
        val v = b.mainView
        assertEquals(listOf(ItemClockText::class, ItemBattery::class, ItemCalenderText::class, ItemNotification::class),
            v.listItem.map { it::class })
        frame(v)
        val clock = v.listItem[0]
        // Taps 5 px below the clock's top edge at mid-width, which falls inside the centred clock.
        tap(v, v.width * 0.5f, clock.posY * v.height + 5)
        assertSame(clock, v.currentItem)
        assertEquals(View.VISIBLE, b.layoutMove.visibility)
        // The panel shows position and size in percent. seekbarX set to 30 plus one tap of imgAddX
        // gives 0.31, and seekbarY at 10 minus one step gives 0.09, so each button moves by 0.01.
        assertEquals(listOf(22, 10, 55), listOf(b.seekbarX.progress, b.seekbarY.progress, b.seekbarSize.progress))
        assertTrue(clock.isCenter)
        b.seekbarX.progress = 30
        b.imgAddX.performClick()
        b.imgMinusY.performClick()
        assertEquals(0.31f, clock.posX, 1e-4f)
        assertEquals(0.09f, clock.posY, 1e-4f)
        assertFalse(clock.isCenter)
        b.seekbarSize.progress = 40
        // Size 40 becomes widthPercent 0.4.
        assertEquals(0.4f, clock.widthPercent, 1e-4f)
        b.tvCenterW.performClick()
        b.tvCenterH.performClick()
        // Draws, idles and draws again, so the centring is applied with the size the item measured
        // while drawing.
        frame(v); idle(200); frame(v)
        b.seekbarSize.progress = 50
        frame(v)
        // Centred at width 0.5: posX = (1 - 0.5) / 2 = 0.25. posY centres an item whose height is
        // half the view's width.
        assertEquals(0.25f, clock.posX, 1e-4f)
        assertEquals((1 - 0.5f * v.width / v.height) / 2, clock.posY, 1e-4f)
        // The delete icon sits above the item's right edge.
        tap(v, (clock.posX + 0.5f) * v.width + 10 + v.width * 0.05f, clock.posY * v.height - 10 - v.width * 0.025f)
        // Deleting removes the item and hides the move panel.
        assertFalse(v.listItem.contains(clock))
        assertEquals(View.INVISIBLE, b.layoutMove.visibility)
        val notify = v.listItem.last()
        // A point just inside the notification's top-left corner selects it, and a tap in the
        // bottom-left corner, over no item, clears the selection.
        tap(v, (notify.posX + 0.01f) * v.width, (notify.posY + 0.01f) * v.height)
        assertSame(notify, v.currentItem)
        tap(v, 2f, v.height - 2f)
        assertNull(v.currentItem)
        assertEquals(View.INVISIBLE, b.layoutMove.visibility)
        b.imgGrid.performClick()
        assertFalse(v.drawGrid)
        // Turning the grid off dims its button to alpha 0.1.
        assertEquals(0.1f, b.imgGrid.alpha)
        b.imgGrid.performClick()
        assertTrue(v.drawGrid)
    }

    @Test
    fun pickersReturnTheChoiceTheEditorShows() {
        // Unlocks entry 8 of the date styles, so the row-8 pick below goes through instead of
        // opening the premium dialog.
        MySharedPref.updateListUnLock(app, MySharedPref.LIST_UNLOCK_DATE_STYLE, 8)
        val e = editor()
        val b = e.binding
        val items = b.mainView.listItem
        pick(e, b.btnWatchface, WatchfaceActivity::class.java, 8)
        // Watch face row 8 replaces the clock text with an ItemWatchface from folder "item2". Row
        // 2 brings back clock text style 1, and row 0 removes both.
        assertEquals("item2", items.filterIsInstance<ItemWatchface>().single().nameFolder)
        assertTrue(items.none { it is ItemClockText })
        pick(e, b.btnWatchface, WatchfaceActivity::class.java, 2)
        assertEquals(1, items.filterIsInstance<ItemClockText>().single().styleText)
        assertTrue(items.none { it is ItemWatchface })
        pick(e, b.btnWatchface, WatchfaceActivity::class.java, 0)
        assertTrue(items.none { it is ItemWatchface || it is ItemClockText })

        pick(e, b.btnDateStyle, DateStyleActivity::class.java, 3)
        assertEquals(2, items.filterIsInstance<ItemCalenderText>().single().styleDay)
        // Date row 8 has no colour step. It swaps the calendar text for an ItemCalender.
        pick(e, b.btnDateStyle, DateStyleActivity::class.java, 8, false)
        assertEquals(0, items.filterIsInstance<ItemCalender>().single().numberSave)
        assertTrue(items.none { it is ItemCalenderText })
        pick(e, b.btnDateStyle, DateStyleActivity::class.java, 0)
        assertTrue(items.none { it is ItemCalender || it is ItemCalenderText })

        pick(e, b.btnBattery, BatteryActivity::class.java, 2)
        assertEquals("item1", items.filterIsInstance<ItemBattery>().single().nameFolder)
        pick(e, b.btnBattery, BatteryActivity::class.java, 0)
        assertTrue(items.none { it is ItemBattery })

        b.btnFontStyle.performClick()
        // The font screen has no colour step, so it is driven by hand.
        val (f, fReq) = next(e, FontActivity::class.java)
        click(f.findViewById(R.id.recycler_view), 1)
        f.findViewById<View>(R.id.img_done).performClick()
        answer(e, fReq, f)
        assertEquals(ResourceHelper.getListNameInAsset(app, "font")[1], b.mainView.typefaceName)

        b.btnSticker.performClick()
        val (s, sReq) = next(e, StickerActivity::class.java)
        val detail = s.findViewById<RecyclerView>(R.id.recycler_view_detail)
        // The first pack, "boy anime", is shown before any pack is picked.
        assertEquals("file:///android_asset/sticker/boy anime/1.webp", (detail.adapter as SickerAdapter).listItem[1])
        click(s.findViewById(R.id.recycler_view_pack), ResourceHelper.getListNameInAsset(app, "sticker").indexOf("flower"))
        // Picking a sticker returns at once, with no Done button.
        click(detail, 1)
        answer(e, sReq, s)
        // The image item appears later. This polls up to 51 times, sleeping 100 ms of real time
        // between looper runs.
        for (i in 0..50) if (items.none { it is ItemImage }) { Thread.sleep(100); idle() }
        assertEquals("file:///android_asset/sticker/flower/1.webp", items.filterIsInstance<ItemImage>().single().urlImage)

        b.btnBackground.performClick()
        next(e, BackgroundActivity::class.java).let { (g, gReq) ->
            click(tab(g, 0), 1)
            g.findViewById<View>(R.id.img_done).performClick()
            answer(e, gReq, g)
        }
        assertEquals(TypeBackground.TypeAOD, b.mainView.typeBackground)
        assertEquals("file:///android_asset/background/1.webp", b.mainView.urlBackground)
        b.btnBackground.performClick()
        next(e, BackgroundActivity::class.java).let { (g, gReq) ->
            click(tab(g, 1), 2)
            g.findViewById<View>(R.id.img_done).performClick()
            answer(e, gReq, g)
        }
        assertEquals(TypeBackground.TypeWallpaper, b.mainView.typeBackground)
        assertEquals("file:///android_asset/wallpaper/2.webp", b.mainView.urlBackground)
        // A real 4x4 PNG in the cache, returned as the gallery's pick.
        val picked = Uri.fromFile(File(app.cacheDir, "p.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        // With these granted, row 1 of tab 1 starts a GET_CONTENT request directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        b.btnBackground.performClick()
        next(e, BackgroundActivity::class.java).let { (g, gReq) ->
            click(tab(g, 1), 1)
            val get = shadowOf(g).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, get.action)
            // Answers the request with the file's URI, as a gallery would. The editor then uses
            // TypeUseImage with that URI as its background.
            shadowOf(g).receiveResult(get, Activity.RESULT_OK, Intent().setData(picked))
            idle()
            answer(e, gReq, g)
        }
        assertEquals(TypeBackground.TypeUseImage, b.mainView.typeBackground)
        assertEquals(picked.toString(), b.mainView.urlBackground)
    }

    @Test
    fun colourScreenRecoloursTheSelectedItem() {
        val e = editor()
        val v = e.binding.mainView
        frame(v)
        // The samples end with the notification, which every colour check below recolours.
        val notify = v.listItem.last() as ItemNotification
        fun colours(act: (ColorActivity) -> Unit) {
            // Selects the notification, opens the colour screen, lets act choose, then presses
            // Done and delivers the result.
            tap(v, (notify.posX + 0.01f) * v.width, (notify.posY + 0.01f) * v.height)
            e.binding.imgColorPicker.performClick()
            val (c, req) = next(e, ColorActivity::class.java)
            act(c)
            c.binding.imgDone.performClick()
            answer(e, req, c)
        }
        colours { c ->
            click(c.binding.recyclerViewGradient, 2)
            val d = ShadowDialog.getLatestDialog() as GradientDialog
            d.findViewById<View>(R.id.img8).performClick()
            d.findViewById<View>(R.id.tv_yes).performClick()
        }
        assertEquals(listOf(Color.parseColor("#FF1B6B"), Color.parseColor("#45CAFF")), listOf(notify.startColor, notify.endColor))
        assertEquals(CircleColorView.Direction.ANGLE_225, notify.direction)
        colours { c ->
            click(c.binding.recyclerViewColor, 3)
            // A solid row previews its colour on the colour screen's own copy of the item before
            // Done.
            assertEquals(Color.parseColor(ResourceHelper.LIST_DEFAULT_COLOR[3]), (c.binding.itemPreview.listItem[0] as ItemNotification).startColor)
            // Row 0 opens a colour picker dialog instead.
            click(c.binding.recyclerViewColor, 0)
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            // Third row, fifth of twelve hues: pure green.
            val picker = (d.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as ColorPickerView)
            (picker.getChildAt(2) as ViewGroup).getChildAt(4).performClick()
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // A solid pick sets both ends to the same colour, and the direction becomes ANGLE_270.
        assertEquals(listOf(Color.GREEN, Color.GREEN), listOf(notify.startColor, notify.endColor))
        assertEquals(CircleColorView.Direction.ANGLE_270, notify.direction)
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        // The item's horizontal span in pixels. At least one pixel inside its box must be drawn in
        // the new colour.
        val box = (notify.posX * v.width).toInt() until ((notify.posX * v.width) + notify.width).toInt()
        assertTrue(box.any { x -> (0 until notify.height.toInt()).any { bmp.getPixel(x, (notify.posY * v.height).toInt() + it) == notify.startColor } })
    }

    /**
     * Root under which saving creates one folder per theme.
     */
    private val saved = File(app.filesDir, "SavedProject")

    /** Taps Save and waits for the saving thread; returns the screen started next, if any. */
    private fun save(e: CreateActivity): Intent? {
        // The save runs on another thread and then starts the next screen, so the editor is polled
        // for it.
        e.binding.imgSave.performClick()
        return started(e)
    }

    /** Waits for the saving thread; returns the screen started next, if any. */
    private fun started(e: CreateActivity): Intent? {
        // Up to 100 rounds of idle, check and 50 ms sleep, about 5 s. The return inside repeat
        // leaves started itself, which the inline repeat allows, and null means nothing was
        // started.
        repeat(100) {
            idle()
            shadowOf(e).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun saveWritesTheProjectAndTheSaveScreenActs() {
        // With both permissions granted, saving goes ahead without a request screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val done = save(editor())!!
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())
        val dir = saved.listFiles()!!.single()
        // The folder name is "Custom" followed by five groups of an underscore and two digits.
        assertTrue(dir.name, dir.name.matches(Regex("Custom(_\\d\\d){5}")))
        assertTrue(File(dir, "preview.jpg").length() > 0)
        val config = File(dir, "config.json")
        // The sample clock text is saved with style 3.
        assertEquals(3, Gson().fromJson(config.readText(), ItemTheme::class.java).itemClockTextSave!!.styleText)
        assertEquals(SaveActivity::class.java.name, done.component!!.className)
        // The save screen receives the saved config's path.
        assertEquals(config.path, done.getStringExtra("path"))

        val s = Robolectric.buildActivity(SaveActivity::class.java, done).setup().get()
        s.binding.tvApply.performClick()
        // Apply makes that config the current template.
        assertEquals(config.path, MySharedPref.getCurrentTemplateName(app))
        s.binding.imgShare.performClick()
        // Share starts a chooser whose wrapped send intent carries a content URI. The URI's
        // authority is the package name, and it points at images/shared_image.png in the cache.
        val send = shadowOf(s).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(app.packageName, uri.authority)
        assertEquals("/images/shared_image.png", uri.path)
        assertTrue(File(app.cacheDir, "images/shared_image.png").length() > 0)
        s.binding.imgHome.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        s.binding.tvGoOn.performClick()
        assertEquals(MyThemeActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)

        // Editing the saved theme and saving it replaces the old folder (named by the second, as a
        // user's later save is).
        Thread.sleep(1000)
        val edit = Robolectric.buildActivity(CreateActivity::class.java, Intent(app, CreateActivity::class.java)
            .putExtra("item", config.readText()).putExtra("path_file_edit", dir.path)).setup().get()
        // Editing with path_file_edit and saving again leaves a single folder with a new name, so
        // the old one is removed.
        assertNotNull(save(edit))
        assertNotEquals(dir, saved.listFiles()!!.single())

        // Back opens the exit dialog; OK leaves without saving.
        val e = editor()
        // Back goes through the dispatcher, as a system back does, and shows the exit dialog.
        e.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        exit.findViewById<View>(R.id.tv_yes).performClick()
        assertTrue(e.isFinishing)
        // Leaving writes nothing, so the edited theme is still the only folder.
        assertEquals(1, saved.listFiles()!!.size)
    }

    @Test
    fun myAodListsAppliesEditsAndDeletesSavedThemes() {
        val theme = Gson().toJson(ResourceHelper.getTestThemeDownload(app))
        // Two saved themes, each with a config and a preview image, written under the save root.
        for (n in listOf("a", "b")) File(saved, n).apply {
            mkdirs()
            File(this, "config.json").writeText(theme)
            File(this, "preview.jpg").outputStream().use { Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_my_aod).performClick()
        // My AOD is reached from the settings screen's button.
        val my = Robolectric.buildActivity(MyThemeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rv = my.findViewById<RecyclerView>(R.id.recycler_view)
        val list = (rv.adapter as MyThemeAdapter).listTheme
        // listFiles gives no fixed order, so the list is compared sorted and the first row's
        // folder is read from the list.
        assertEquals(listOf("$saved/a/preview.jpg", "$saved/b/preview.jpg"), list.sorted())
        val first = File(list[0]).parentFile!!
        click(rv, 0)
        // Yes applies the theme, and cancel opens the editor with its config and folder.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        assertEquals("$first/config.json", MySharedPref.getCurrentTemplateName(app))
        click(rv, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        val edit = shadowOf(my).nextStartedActivity
        assertEquals(CreateActivity::class.java.name, edit.component!!.className)
        // The config text comes back with surrounding whitespace trimmed.
        assertEquals(theme, edit.getStringExtra("item")!!.trim())
        assertEquals(first.path, edit.getStringExtra("path_file_edit"))

        val delete = my.findViewById<View>(R.id.btn_delete)
        // Enters select mode, ticks row 0 (which must show the delete button), deletes and idles
        // for the list update.
        fun deleteFirst() {
            my.findViewById<View>(R.id.img_select_all).performClick()
            click(rv, 0)
            assertEquals(View.VISIBLE, delete.visibility)
            delete.performClick()
            idle()
        }
        deleteFirst()
        assertFalse(first.exists())
        assertEquals(1, rv.adapter!!.itemCount)
        deleteFirst()
        // When the last theme is deleted the empty view shows. Tapping it opens the editor and
        // finishes the list.
        assertEquals(0, saved.listFiles()!!.size)
        val empty = my.findViewById<View>(R.id.tv_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        empty.performClick()
        assertEquals(CreateActivity::class.java.name, shadowOf(my).nextStartedActivity.component!!.className)
        assertTrue(my.isFinishing)
    }

    /** Draws the view and counts the pixels items lit on its black ground. */
    private fun lit(v: StickerView): Int {
        // A fixed 360x640 bitmap, so only that top-left region of the view is counted.
        val bmp = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        return (0 until 360).sumOf { x -> (0 until 640).count { y -> bmp.getPixel(x, y) != Color.BLACK } }
    }

    @Test
    fun fallbackThemeDrawsOnTheAodAndInTheScreensaver() {
        val aod = Robolectric.buildActivity(AlwaysOnActivity::class.java).setup().get()
        val onAod = aod.findViewById<StickerView>(R.id.sticker_view)
        // With no template chosen, the AOD screen and the dream both draw a fallback theme of 4
        // items, with more than 1000 lit pixels.
        assertEquals(4, onAod.listItem.size)
        assertTrue(lit(onAod) > 1000)
        val dream = Robolectric.buildService(BouncerDaydream::class.java).create().get()
        // Robolectric has no dream manager to give the dream its window, so the test gives it one.
        ReflectionHelpers.setField(dream, "mWindow", PhoneWindow(dream))
        // Starting the dream fills the window's content with a ViewGroup whose first child is the
        // StickerView.
        dream.onDreamingStarted()
        val bouncer = dream.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val inDream = bouncer.getChildAt(0) as StickerView
        assertEquals(4, inDream.listItem.size)
        assertTrue(lit(inDream) > 1000)
    }

    @Test
    fun lockedPremiumPicksOpenThePremiumDialogInstead() {
        // Unlocks watch face 6 only, so row 3 stays premium.
        MySharedPref.updateListUnLock(app, MySharedPref.LIST_UNLOCK_WATCHFACE, 6)
        val w = Robolectric.buildActivity(WatchfaceActivity::class.java).setup().get()
        val rv = w.findViewById<RecyclerView>(R.id.recycler_view)
        click(rv, 3)
        // A locked row opens DialogPremiumItem and leaves the selection at 0.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogPremiumItem && dialog.isShowing)
        assertEquals(0, w.currentPos)
        click(rv, 6)
        // The unlocked row 6 opens no new dialog and is selected.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(6, w.currentPos)
        val g = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        click(tab(g, 0), 3)
        // A locked background opens its own premium dialog and hides Done.
        assertTrue(ShadowDialog.getLatestDialog().let { it is DialogPremiumItem && it !== dialog })
        assertEquals(View.INVISIBLE, g.findViewById<View>(R.id.img_done).visibility)
    }

    /** Taps Save and refuses all that Dexter's request screen asks for. */
    private fun refuseOnSave(e: CreateActivity) {
        e.binding.imgSave.performClick()
        // Dexter asks through its own activity; it is built from the intent the editor started.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(e).nextStartedActivity).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        // Answers every requested permission with PERMISSION_DENIED.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(dexter).nextStartedActivity // the system's request screen
    }

    @Test
    fun saveGoesOnAfterPhotoAccessWasRefusedOnce() {
        // Once refused, Android asks for a rationale first; the check still completes and saves.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        val e = editor()
        // Even after refusal, the save screen follows and the config is written.
        refuseOnSave(e)
        assertEquals(SaveActivity::class.java.name, started(e)!!.component!!.className)
        assertTrue(File(saved.listFiles()!!.single(), "config.json").exists())
    }

    @Test
    fun refusedStoragePermissionSavesNothing() {
        // Below API 33 saving needs the storage permission (from 33 on, the code saves whatever the answer).
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is lowered to 32, so the code takes its below-33 path. finally restores it for
        // the tests that run after.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            refuseOnSave(editor())
            // Idles around a real 300 ms sleep, so the background check can post its toast.
            idle()
            Thread.sleep(300)
            idle()
            assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast())
            // Not even the save root is created.
            assertFalse(saved.exists())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun gradientLineOfEachAngleRunsOppositeToItsPair() {
        // Swaps the two ends stored in the RectF, (left, top) and (right, bottom).
        fun flip(r: RectF) = RectF(r.right, r.bottom, r.left, r.top)
        // Each angle and the angle 180 degrees from it must give the same line with its ends
        // swapped. The last check repeats this with offsets.
        for ((a, o) in listOf(ANGLE_0 to ANGLE_180, ANGLE_45 to ANGLE_225, ANGLE_90 to ANGLE_270, ANGLE_135 to ANGLE_315))
            assertEquals(flip(Common.generate2point(a, 100f, 50f)), Common.generate2point(o, 100f, 50f))
        assertEquals(flip(Common.generate2point(ANGLE_45, 100f, 50f, 10f, 5f)), Common.generate2point(ANGLE_225, 100f, 50f, 10f, 5f))
    }

    /** [item] drawn at [brightness] on a 300-px square of [ground]. */
    private fun light(item: ItemBase, brightness: Int, ground: Int = Color.BLACK): Bitmap {
        // eraseColor fills the square with ground before the item draws on it.
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(ground) }
        item.brightness = brightness
        item.draw(Canvas(bmp))
        return bmp
    }

    /**
     * Pixels in column order, x outer and y inner.
     */
    private fun Bitmap.pixels() = (0 until width).flatMap { x -> (0 until height).map { y -> getPixel(x, y) } }

    @Test
    fun calendarAndBatteryTextDimWithBrightness() {
        fun sum(b: Bitmap) = b.pixels().sumOf { Color.red(it) + Color.green(it) + Color.blue(it) }
        val calendar = ItemCalender(app)
        // At brightness 40 the calendar's summed colour is below 70% of its sum at 100.
        assertTrue(sum(light(calendar, 40)) < sum(light(calendar, 100)) * 0.7)
        // Style 3 writes its text in black over the white icon, at the brightness alpha.
        val battery = ItemBattery().apply { setFolder(app, "item3") }
        val onRed = light(battery, 40, Color.RED).pixels()
        // Over red, nothing bright or white shows (green never above 110), while some pixels
        // darken the red below 200, from the black text.
        assertTrue(onRed.all { Color.green(it) <= 110 })
        assertTrue(onRed.any { Color.red(it) < 200 })
    }

    @Test
    fun notificationPastFourDrawsTheFourSlotGradient() {
        // Each strip is a 651-px square with the same red-to-blue ANGLE_0 gradient; only the count
        // differs.
        fun strip(count: Int) = Bitmap.createBitmap(651, 651, Bitmap.Config.ARGB_8888).also {
            ItemNotification(app).apply { itemCount = count; startColor = Color.RED; endColor = Color.BLUE; direction = ANGLE_0 }.draw(Canvas(it))
        }
        // The three icon slots, left of the "+N" counter, look the same for any count past three.
        assertTrue(Bitmap.createBitmap(strip(4), 0, 0, 480, 144).sameAs(Bitmap.createBitmap(strip(5), 0, 0, 480, 144)))
    }

    @Test
    fun selectedItemLeavesTheBackgroundOpaque() {
        // One battery item is selected over a solid red AOD background.
        val v = StickerView(app).apply {
            typeBackground = TypeBackground.TypeAOD
            bitmapBackground = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            listItem.add(ItemBattery())
            currentItem = listItem[0]
            layout(0, 0, 360, 640)
        }
        val bmp = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        // Draws twice, so anything that changes after the first frame is caught too.
        repeat(2) { v.draw(Canvas(bmp)) }
        // The background pixel at the centre must stay pure opaque red.
        assertEquals(Color.RED, bmp.getPixel(180, 300))
    }

    @Test
    fun solidColourClearsAnEarlierGradient() {
        val c = CircleColorView(app).apply {
            isGradient = true
            listColor = mutableListOf(Color.RED, Color.BLUE)
            layout(0, 0, 100, 100)
        }
        fun centre() = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { c.draw(Canvas(it)) }.getPixel(50, 50)
        // The first draw in gradient mode.
        centre()
        // As ColorAdapter rebinds a recycled circle in solid mode.
        c.isGradient = false
        c.listColor = mutableListOf(Color.GREEN, Color.GREEN)
        // Solid green with isCreateView set must paint the centre green, so no earlier gradient
        // remains.
        c.isCreateView = true
        assertEquals(Color.GREEN, centre())
    }

    @Test
    fun galleryFoldersCloseTheirCursorAndJpgLandsWhereItsPathSays() {
        // The media store answers from the shadow: set rows, recorded inserts, a stream for the first one.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        // Registering a null provider for the media authority lets the shadow answer queries and
        // inserts.
        val media = shadowOf(app.contentResolver)
        val img = File(app.cacheDir, "a.png").apply { writeText("x") }
        // One row with folder name "Camera", the file's path and orientation 0.
        val rows = RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION))
            setResults(arrayOf(arrayOf<Any>("Camera", img.path, 0)))
        }
        media.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows)
        // getAllFolder yields one folder, "Camera", and closes its cursor.
        assertEquals("Camera", Common.getAllFolder(app).single().nameFolder)
        assertTrue(rows.isClosed)

        val out = ByteArrayOutputStream()
        // Bytes written to the first inserted image URI are captured here.
        media.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), out)
        val path = Common.saveImageToPictureJPG(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "shot")!!
        assertTrue(out.size() > 0)
        val values = media.insertStatements.single().contentValues
        // The returned path ends with the inserted RELATIVE_PATH plus "/shot.jpg".
        assertTrue(path, path.endsWith("/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/shot.jpg"))
    }

}
