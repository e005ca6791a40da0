/*
 * Robolectric tests that drive the home screen's theme lists, the premium screens, the always-on
 * switch's permission flow, the SwitchButton view and MainActivity. ShadowPricedBilling replaces
 * MyBilling's price lookup with synchronous made-up prices. It also records each subscription SKU
 * before handing the call to the real method. The helpers build activities, flush the main looper
 * and bind adapter view holders directly, so tests can click items without a real layout pass. The
 * recorded SKU list is static and outlives a single test. Tests therefore clear it before
 * asserting, and they call idle() after actions whose effects are posted to the main looper.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.MyNotificationListenerService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.CreateActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.EditDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.PremiumDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.CategoryAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.ThemeAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumFragment
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.StartProFragment
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.SettingActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.edge.EdgeActivity
import com.lorbevel.remiads.a_pro.MyBilling
import com.lorbevel.remiads.a_pro.MyBillingSubsResult
import com.lorbevel.remiads.a_pro.SkuInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File

/** The billing stand-in with store prices ("$" + SKU) and a record of the SKUs asked to buy. */
@Implements(MyBilling::class)
class ShadowPricedBilling {
    /**
     * The MyBilling instance this shadow is attached to, injected by Robolectric; the reflector
     * call needs it to run the real purchase code.
     */
    @RealObject private lateinit var real: MyBilling

    /**
     * Answers at once with one SkuInfo per requested SKU, in request order, priced "$" plus the
     * SKU, e.g. "pro_premium_week" gives "$pro_premium_week", which is what the plans page is
     * expected to show.
     */
    @Implementation
    fun getSkuList(callback: (List<SkuInfo?>?) -> Unit, vararg skus: String) = callback(skus.map { SkuInfo(it, "$$it") })

    @Implementation
    fun makePurchaseSubscription(sku: String, result: MyBillingSubsResult) {
        // Records the SKU before delegating, so it is listed whatever the real purchase call then
        // does.
        asked += sku
        // The @Direct reflector runs MyBilling's own method body instead of this @Implementation,
        // which would otherwise call itself again.
        reflector(Real::class.java, real).makePurchaseSubscription(sku, result)
    }

    /**
     * Reflector accessor through which the shadow reaches the real makePurchaseSubscription.
     */
    @ForType(MyBilling::class)
    interface Real {
        @Direct
        fun makePurchaseSubscription(sku: String, result: MyBillingSubsResult)
    }

    /**
     * Static, so entries survive from one test to the next; a test asserting on it must clear it
     * first.
     */
    companion object { val asked = mutableListOf<String>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPricedBilling::class], instrumentedPackages = ["com.lorbevel.remiads.a_pro"])
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs every task queued on the main looper; posted work does not run until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() takes the activity through create, start, resume and visible, and the idle
     * afterwards flushes work it posted, such as list setup.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }
    /**
     * Pops the next recorded started intent, so each call consumes one; it returns null when none
     * is left, as the refused-overlay test relies on.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    /** Binds row [row] of Home's category list, as the list does when it shows it. */
    private fun row(home: HomeActivity, row: Int): CategoryAdapter.ViewHolder {
        // Creates a holder and binds it by hand with view type 0, bypassing RecyclerView layout.
        val adapter = home.binding.recyclerView.adapter as CategoryAdapter
        return adapter.onCreateViewHolder(home.binding.recyclerView, 0).also { adapter.onBindViewHolder(it, row) }
    }

    /**
     * Same as row, for the nested ThemeAdapter of an already bound category row.
     */
    private fun theme(row: CategoryAdapter.ViewHolder, pos: Int): ThemeAdapter.ViewHolder {
        val themes = row.recyclerView.adapter as ThemeAdapter
        return themes.onCreateViewHolder(row.recyclerView, 0).also { themes.onBindViewHolder(it, pos) }
    }

    @Test
    fun homeListsAssetCategoriesWithThemesFromTotalJson() {
        val home = home()
        // Reads the title text of each of the first three category rows.
        val names = (0..2).map { row(home, it).itemView.findViewById<TextView>(111).text.toString() }
        assertEquals(listOf("Calender", "Clock", "Light"), names)
        val clock = row(home, 1)
        val themes = clock.recyclerView.adapter as ThemeAdapter
        // Preview URLs follow the asset folder of the category plus the theme index, here 0, 1 and
        // 2.
        assertEquals(listOf(0, 1, 2).map { "file:///android_asset/offline_theme/clock/preview/$it.webp" }, themes.listTheme)
        assertEquals(listOf("Clock Analog", "Clock Image", "Clock Neon"), themes.listItemTheme.map { it.name })
        // In the Clock row, theme 2 shows the premium badge, while theme 0 hides it but keeps its
        // space.
        assertEquals(View.VISIBLE, theme(clock, 2).imgPremium.visibility)
        assertEquals(View.INVISIBLE, theme(clock, 0).imgPremium.visibility)
    }

    @Test
    fun freeThemeAppliesToStorageOrOpensInEditor() {
        // Grants storage permissions up front so applying a theme is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val home = home()
        val themes = row(home, 0)
        theme(themes, 1).itemView.performClick()
        // Clicking a free theme opens an EditDialog that carries that theme's preview URL.
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        assertEquals("file:///android_asset/offline_theme/calender/preview/1.webp", dialog.url)
        dialog.findViewById<View>(R.id.tv_yes).performClick()
        val folder = File(FileUtil.getStore(app), "SavedProject/Calender Blue")
        // The project is saved off the main thread, so this polls up to 101 times, 50 ms apart
        // with an idle each time, about five seconds at most, until preview.jpg appears.
        for (i in 0..100) if (!File(folder, "preview.jpg").exists()) { Thread.sleep(50); idle() }
        assertTrue(File(folder, "preview.jpg").exists())
        assertTrue(File(folder, "config.json").readText().contains("\"name\":\"Calender Blue\""))
        // The current-template preference stores the path of the saved config.json.
        assertEquals(File(folder, "config.json").path, MySharedPref.getCurrentTemplateName(app))
        assertEquals("Template was applied!", ShadowToast.getTextOfLatestToast())

        // Cancelling the dialog for theme 0 opens the editor instead, passing the theme's JSON in
        // the "item" extra.
        theme(themes, 0).itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        val edit = started(home)
        assertEquals(CreateActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getStringExtra("item")!!.contains("\"name\":\"Calender Grid\""))
    }

    @Test
    fun premiumThemeOffersUpgradeToPlans() {
        val home = home()
        // Theme 1 of the Light row is premium, so it opens a PremiumDialog.
        theme(row(home, 2), 1).itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as PremiumDialog
        dialog.binding.tvUpgrade.performClick()
        val intent = started(home)
        assertEquals(PremiumActivity::class.java.name, intent.component!!.className)
        // Starts PremiumActivity from the exact intent Home sent, so any extras it set are kept.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle()
        // Reached through upgrade, the activity shows the plans page straight away, and one back
        // press finishes it.
        assertTrue(tab(premium) is PremiumFragment)
        premium.onBackPressedDispatcher.onBackPressed()
        assertTrue(premium.isFinishing)
        idle()
        // The plans page left the screen, so nothing of it waits on the scroll value any more.
        assertFalse(ViewModelProvider(premium)[PremiumViewModel::class.java].scroll.hasObservers())
    }

    /**
     * Fragment currently in frame_layout; the !! fails the test if the container is empty.
     */
    private fun tab(a: PremiumActivity): Fragment = a.supportFragmentManager.findFragmentById(R.id.frame_layout)!!

    @Test
    fun premiumStartTabLeadsToPlansWhoseContinueBuysTheChosenSku() {
        ShadowPricedBilling.asked.clear()
        // Launched without an intent, the activity opens on the start tab.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // Continue on the start tab swaps in the plans page; back later returns to the start tab.
        tab(premium).requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()
        val plans = tab(premium).requireView()
        assertTrue(tab(premium) is PremiumFragment)
        val prices = listOf(R.id.tv_price_1, R.id.tv_price_2, R.id.tv_price_3).map { plans.findViewById<TextView>(it).text }
        assertEquals(listOf("\$pro_premium_week", "\$pro_premium_month", "\$pro_premium"), prices)
        // The first continue buys the default choice, "pro_premium"; after picking option 2 the
        // next continue buys "pro_premium_month".
        plans.findViewById<View>(R.id.btn_continue).performClick()
        plans.findViewById<View>(R.id.img_option_2).performClick()
        plans.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals(listOf("pro_premium", "pro_premium_month"), ShadowPricedBilling.asked)
        // A failed purchase ends in an "Error" toast while the activity stays open.
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertFalse(premium.isFinishing)
        // The first back pops the plans page to the start tab, and the second back finishes the
        // activity.
        premium.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(tab(premium) is StartProFragment)
        premium.onBackPressedDispatcher.onBackPressed()
        assertTrue(premium.isFinishing)
    }

    /**
     * Lists this app's listener service in the secure setting, marking notification access as
     * granted for the checks under test.
     */
    private fun grantListenerAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        "${app.packageName}/${MyNotificationListenerService::class.java.name}")

    @Test
    fun switchOnWalksOverlayThenListenerAccessThenSaves() {
        // With overlay permission missing, turning the switch on first shows a dialog asking for
        // it.
        ShadowSettings.setCanDrawOverlays(false)
        val home = home()
        val switch = home.binding.switchButton
        assertFalse(switch.isChecked)
        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        val overlay = started(home)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The result code is CANCELED, yet the flow moves on because overlay permission is now
        // granted; the flow goes by the permission state, not the code.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_CANCELED, null)
        // Listener access is still missing, so the next step opens notification-listener settings.
        val listener = started(home)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, listener.action)
        grantListenerAccess()
        shadowOf(home).receiveResult(listener, Activity.RESULT_CANCELED, null)
        assertTrue(switch.isChecked)
        assertTrue(MySharedPref.isAlwaysOnActive(app))
        assertEquals(app.getString(R.string.service_is_on), home.binding.tv2.text)
    }

    @Test
    fun overlayGrantedWithListenerAccessSavesAndSaysOn() {
        ShadowSettings.setCanDrawOverlays(false)
        // Listener access is already granted, so once overlay permission arrives the state is
        // saved with no listener step.
        grantListenerAccess()
        MySharedPref.updateAlwaysOnActive(app, false)
        val home = home()
        home.binding.switchButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(home).receiveResult(started(home), Activity.RESULT_CANCELED, null)
        assertTrue(home.binding.switchButton.isChecked)
        assertTrue(MySharedPref.isAlwaysOnActive(app))
        assertEquals(app.getString(R.string.service_is_on), home.binding.tv2.text)
    }

    @Test
    fun refusingOverlayDialogTurnsSwitchBackOff() {
        ShadowSettings.setCanDrawOverlays(false)
        val home = home()
        home.binding.switchButton.performClick()
        // Cancel turns the switch back off, saves off and starts no activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(home.binding.switchButton.isChecked)
        assertFalse(MySharedPref.isAlwaysOnActive(app))
        assertEquals(app.getString(R.string.service_is_off), home.binding.tv2.text)
        assertEquals(null, started(home))
    }

    @Test
    fun switchStartsFromAccessAndFlagThenSavesOffAndOn() {
        ShadowSettings.setCanDrawOverlays(true)
        grantListenerAccess()
        MySharedPref.updateAlwaysOnActive(app, false)
        val home = home()
        val switch = home.binding.switchButton
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(MySharedPref.isAlwaysOnActive(app))
        assertEquals(app.getString(R.string.service_is_on), home.binding.tv2.text)
        val again = home()
        assertTrue(again.binding.switchButton.isChecked)
        again.binding.switchButton.performClick()
        assertFalse(MySharedPref.isAlwaysOnActive(app))
        assertEquals(app.getString(R.string.service_is_off), again.binding.tv2.text)
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        val home = home()
        val opened = listOf(R.id.btn_custom, R.id.btn_edge, R.id.img_setting, R.id.img_premium).map {
            click(home, it); started(home).component!!.className
        }
        assertEquals(listOf(CreateActivity::class, EdgeActivity::class, SettingActivity::class, PremiumActivity::class)
            .map { it.java.name }, opened)
    }

    @Test
    fun switchButtonDrawsItsAttributesAndReportsChanges() {
        // Starts checked, with a blue checked color, a green background and the effect turned off.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.sb_checked, "true")
            .addAttribute(R.attr.sb_checked_color, "#FF0000FF").addAttribute(R.attr.sb_background, "#FF00FF00")
            .addAttribute(R.attr.sb_enable_effect, "false").build()
        // Gives the view a 120 by 60 size so drawing has an area.
        val sb = SwitchButton(app, attrs).apply { layout(0, 0, 120, 60) }
        val tracks = mutableListOf<Int>()
        // Records the color of each filled rounded rectangle, i.e. the track color of each draw.
        val canvas = object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                if (paint.style == Paint.Style.FILL) tracks += paint.color
            }
        }
        val reported = mutableListOf<Boolean>()
        sb.setOnCheckedChangeListener { _, checked -> reported += checked }
        // Drawn checked, the track records blue; the click then unchecks (reporting false), and
        // the second draw records green.
        sb.draw(canvas)
        sb.performClick()
        sb.draw(canvas)
        // Setting true twice reports only one change, so setting the current value again reports
        // nothing.
        sb.setChecked(true)
        sb.setChecked(true)
        assertEquals(listOf(0xFF0000FF.toInt(), 0xFF00FF00.toInt()), tracks)
        assertEquals(listOf(false, true), reported)
        assertTrue(sb.isChecked)
    }

    @Test
    fun mainActivityShowsStickerItemsAndGradientCircle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val sticker = main.findViewById<StickerView>(R.id.sticker_view)
        // The sticker view starts with a clock text, a battery and a watchface item, in that
        // order.
        assertEquals(listOf(ItemClockText::class, ItemBattery::class, ItemWatchface::class), sticker.listItem.map { it::class })
        val circle = main.findViewById<CircleColorView>(R.id.circle)
        // Draws the whole window into a 720 by 1280 bitmap so the views go through drawing.
        main.window.decorView.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        assertTrue(sticker.width > 0 && circle.width > 0)
        assertTrue(circle.paint.shader is android.graphics.LinearGradient)
        // Back from accessibility settings with accessibility on but no service listed.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // Returns from accessibility settings with accessibility on but an empty service list, and
        // the activity must not finish.
        openIntenAccessbility(main.activityResultLauncher, main, "")
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, null)
        assertFalse(main.isFinishing)
    }
}
