/*
 * Shows a full-screen always-on face over the lock screen: it draws a saved theme on the sticker
 * view and reacts to gestures, an on-screen shortcut menu and incoming notification broadcasts. On
 * creation it sends a local "screen_on" broadcast and loads the theme from storage. It then wires
 * the sketch board, the menu, the fade timeout and the home button, and registers a receiver for
 * "notification_incoming" last. Swipes and double taps are mapped through saved preference indexes
 * to Action values, and handleAction turns those into camera, flashlight, sketch board or finish.
 * onDestroy undoes what onCreate started: the coroutine job, the torch, the fade timer and the
 * receiver.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityAlwaysOnBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.MenuOnscreenShortcutBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.OnSwipeTouchListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.ColorAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemNotification
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw.PathDrawnListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw.PathRedoUndoCountChangeListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.GesturesViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope itself, so launch calls inside the class run on Main and are children
 * of job.
 */
class AlwaysOnActivity : BaseActivity(), CoroutineScope {
    /**
     * Constraint snapshots: ctsDefault holds the root layout as inflated and is reapplied to close
     * the draw layer, ctsDrawOpen is rebuilt on each open, and the two menu sets switch the
     * shortcut column between collapsed and expanded.
     */
    private val ctsDrawOpen = ConstraintSet()
    private val ctsDefault = ConstraintSet()
    private val ctsMenuDefault = ConstraintSet()
    private val ctsMenuOpen = ConstraintSet()

    private var gesturesViewModel: GesturesViewModel? = null

    /**
     * Mirrors the torch state that handleAction last requested; onDestroy reads it to turn the
     * torch off.
     */
    private var isFlashOn: Boolean = false
    /**
     * Only setUpFade posts to this handler. The receiver's brightness restore uses its own
     * handler, so removeCallbacksAndMessages in onDestroy does not drop that one.
     */
    private val fadeHandler = Handler(Looper.getMainLooper())
    /**
     * True while the shortcut column is expanded; flipped by the more button.
     */
    private var isShowMenu = false
    /**
     * Created in onCreate; reading coroutineContext before that throws, since the field is
     * lateinit.
     */
    private lateinit var job: Job

    /**
     * Inflates the layout and captures the constraint states before anything changes them.
     * onCreate reads binding right after super.onCreate, so it relies on this having run by then.
     */
    override fun binding() {
        binding = ActivityAlwaysOnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingMenu = binding.layoutMenu
        ctsDefault.clone(binding.root)
        ctsMenuDefault.clone(bindingMenu.root)
        // Vertical gap between the stacked shortcut icons in the open menu.
        val margin = resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        val isSketch = MySharedPref.getBooleanByName(this, MySharedPref.IS_SKETCH)
        val isFlash = MySharedPref.getBooleanByName(this, MySharedPref.IS_FLASH)
        val isCalculator = MySharedPref.getBooleanByName(this, MySharedPref.IS_CALCULATOR)
        // With all three shortcuts turned off in settings, the whole menu column is removed.
        if (!isFlash && !isCalculator && !isSketch) {
            bindingMenu.parent.visibility = View.GONE
        }
        // The open menu stacks calculator above flash above sketch board above the more button,
        // each a margin apart, and shows only the shortcuts enabled in settings.
        ctsMenuOpen.apply {
            clone(bindingMenu.root)
            connect(bindingMenu.imgSketchBoard.id, ConstraintSet.BOTTOM, bindingMenu.imgMore.id, ConstraintSet.TOP, margin)
            connect(bindingMenu.imgFlash.id, ConstraintSet.BOTTOM, bindingMenu.imgSketchBoard.id, ConstraintSet.TOP, margin)
            connect(bindingMenu.imgCalculator.id, ConstraintSet.BOTTOM, bindingMenu.imgFlash.id, ConstraintSet.TOP, margin)

            setVisibility(bindingMenu.imgSketchBoard.id, if (isSketch) View.VISIBLE else View.GONE)
            setVisibility(bindingMenu.imgFlash.id, if (isFlash) View.VISIBLE else View.GONE)
            setVisibility(bindingMenu.imgCalculator.id, if (isCalculator) View.VISIBLE else View.GONE)
        }
        // The callback is always enabled, so back never leaves this screen. It closes the draw
        // layer when that layer is showing and otherwise does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.layoutDraw.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(binding.root)
                    ctsDefault.applyTo(binding.root)
                    binding.layoutDraw.visibility = View.INVISIBLE
                    bindingMenu.imgSketchBoard.setImageResource(R.drawable.ic_shortcut_sketch_board)
                }
            }

        })
    }

    /**
     * Main plus job: coroutines started with launch run on the UI thread, and job.cancel cancels
     * them all together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDestroy() {
        // Cancelling the job stops any running save coroutine before the view goes away. A torch
        // left on is turned off, and a pending fade timeout is dropped.
        job.cancel()
        if (isFlashOn) Common.switchFlashLight(this, false)
        fadeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Unregisters the receiver added at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Announces the screen to other components in the same process through a local broadcast,
        // before any setup.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("screen_on"))
        job = Job()
        gesturesViewModel = ViewModelProvider(this).get(GesturesViewModel::class.java)
        // On API 27 and up these activity methods cover lock-screen display and wake-up; the
        // window flags below are still added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )

        // Hides the status and navigation bars through the legacy system UI flags, set once here.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.imgHome.visibility = if (MySharedPref.getBooleanByName(
                this,
                MySharedPref.IS_SHOW_HOME_BUTTON
            )
        ) View.VISIBLE else View.INVISIBLE

        binding.stickerView.setOnTouchListener(OnSwipeTouchListener(this, touchResult))
        // Saved brightness with default 50; the receiver reads the same value and restores it
        // after a boost.
        binding.stickerView.brightness =
            MySharedPref.getDefaultSharedPreferences(this).getInt(
                MySharedPref.BRIGHTNESS,
                50
            )
        // The theme is loaded before the receiver is registered, because the receiver updates the
        // ItemNotification entries in stickerView.listItem.
        setUpCurrentTemplate()

        setupSketchBoard()
        onMenuClick()
        setUpFade()
        setHomeButton()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(myReceiver, IntentFilter("notification_incoming"))
    }

    /**
     * Parses the current template JSON from storage into an ItemTheme. Gson returns null for empty
     * input, and then the bundled test theme is used if ResourceHelper provides one; if neither
     * exists, the sticker view is left unset.
     */
    private fun setUpCurrentTemplate() {
        val data: ItemTheme? = Gson().fromJson(
            Common.readStringInStorage(MySharedPref.getCurrentTemplateName(this)),
            ItemTheme::class.java
        )
        if (data == null) {
            ResourceHelper.getTestThemeDownload(this)?.let { item ->
                binding.stickerView.setupWithItemSave(this, item)
            }
            return
        }
        binding.stickerView.setupWithItemSave(this, data)
    }

    /**
     * Gesture handler given to OnSwipeTouchListener on the sticker view. Each gesture reads its
     * own saved Action index at the moment it fires, so a change in settings applies on the next
     * gesture without a restart.
     */
    val touchResult = object : OnSwipeTouchListener.TouchResult {

        override fun onSwipeRight() {

            handleAction(
                Action.fromInt(
                    MySharedPref.getSaveIndexByName(
                        this@AlwaysOnActivity,
                        MySharedPref.GESTURE_SWIPE_RIGHT
                    )
                )
            )
        }

        override fun onSwipeLeft() {
            handleAction(
                Action.fromInt(
                    MySharedPref.getSaveIndexByName(
                        this@AlwaysOnActivity,
                        MySharedPref.GESTURE_SWIPE_LEFT
                    )
                )
            )
        }

        override fun onSwipeBottom() {
            handleAction(
                Action.fromInt(
                    MySharedPref.getSaveIndexByName(
                        this@AlwaysOnActivity,
                        MySharedPref.GESTURE_SWIPE_DOWN
                    )
                )
            )
        }

        override fun onSwipeUp() {
            handleAction(
                Action.fromInt(
                    MySharedPref.getSaveIndexByName(
                        this@AlwaysOnActivity,
                        MySharedPref.GESTURE_SWIPE_UP
                    )
                )
            )
        }

        override fun onDoubleTap() {
            handleAction(
                Action.fromInt(
                    MySharedPref.getSaveIndexByName(
                        this@AlwaysOnActivity,
                        MySharedPref.GESTURE_DOUBLE_TAB
                    )
                )
            )
        }

        // The home callback closes the screen directly, without the vibration that the home button
        // click performs.
        override fun onHomeClick() {
            finish()
        }
    }

    /**
     * Gesture actions stored in preferences by their value. Off and Calculator have no case of
     * their own in handleAction, so a gesture mapped to either does nothing.
     */
    enum class Action(val value: Int) {
        Off(0), TurnOnScreen(1), SketchBoard(2), FlashLight(3), OpenCamera(4), Calculator(5);

        companion object {

            /**
             * Linear lookup by value; first throws NoSuchElementException when a saved index
             * matches no entry, for example 6.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    /**
     * Prepares the drawing overlay: paint colour, palette, undo and redo tinting, and tool
     * visibility while drawing.
     */
    private fun setupSketchBoard() {
        // White paint matches palette position 0, which is marked selected below.
        binding.sketchBoard.setPaintColor(Color.WHITE)
        binding.recyclerViewColor.apply {
            layoutManager = LinearLayoutManager(this@AlwaysOnActivity, RecyclerView.HORIZONTAL, false)
            val colorAdapter = ColorAdapter()
            colorAdapter.listColor = mutableListOf("#FFFFFF", "#FFEB3A", "#8479FF", "#FF8C05", "#86FF4E", "#FF4566", "#FFC700")
            // A tap maps its position back into listColor, so adapter positions must stay aligned
            // with this list.
            colorAdapter.itemClick = object : ItemRecyclerviewClick {
                override fun onClick(pos: Int) {
                    binding.sketchBoard.setPaintColor(Color.parseColor(colorAdapter.listColor[pos]))
                }
            }
            colorAdapter.setItemSelected(0)
            adapter = colorAdapter
        }
        // Undo and redo icons turn white while there is something to undo or redo, and grey when
        // the count is zero.
        binding.sketchBoard.setPathRedoUndoCountChangeListener(object : PathRedoUndoCountChangeListener {
            override fun onRedoCountChanged(redoCount: Int) {
                binding.imgSketchBoardRedo.setColorFilter(if (redoCount > 0) Color.WHITE else Color.parseColor("#8C8C8C"))
            }

            override fun onUndoCountChanged(undoCount: Int) {
                binding.imgSketchBoardUndo.setColorFilter(if (undoCount > 0) Color.WHITE else Color.parseColor("#8C8C8C"))
            }
        })

        // Tool buttons and the menu are hidden while a stroke is in progress so they don't cover
        // the drawing, and shown again when the sketch board reports the new path.
        binding.sketchBoard.setOnPathDrawnListener(object : PathDrawnListener {
            override fun onNewPathDrawn() {
                binding.recyclerViewColor.visibility = View.VISIBLE
                binding.imgSketchBoardRedo.visibility = View.VISIBLE
                binding.imgSketchBoardUndo.visibility = View.VISIBLE
                binding.imgSketchBoardClear.visibility = View.VISIBLE
                binding.imgSketchBoardSave.visibility = View.VISIBLE
                bindingMenu.parent.visibility = View.VISIBLE
            }

            override fun onPathStart() {
                binding.recyclerViewColor.visibility = View.INVISIBLE
                binding.imgSketchBoardRedo.visibility = View.INVISIBLE
                binding.imgSketchBoardUndo.visibility = View.INVISIBLE
                binding.imgSketchBoardClear.visibility = View.INVISIBLE
                binding.imgSketchBoardSave.visibility = View.INVISIBLE
                bindingMenu.parent.visibility = View.INVISIBLE
            }
        })
        binding.imgSketchBoardRedo.setOnClickListener { binding.sketchBoard.redoLast() }
        binding.imgSketchBoardUndo.setOnClickListener { binding.sketchBoard.undoLast() }
        binding.imgSketchBoardClear.setOnClickListener { binding.sketchBoard.clearDraw() }
        // Saving runs in this activity's scope, so leaving the screen cancels it before the toast
        // appears.
        binding.imgSketchBoardSave.setOnClickListener {
            launch(Dispatchers.Main) {
                // The board is drawn to a bitmap here on Main; saveBitmap writes it on the IO
                // dispatcher. The toast is shown back on Main once it returns.
                val bitmap = binding.sketchBoard.drawToBitmap(Bitmap.Config.ARGB_8888)
                val savedPath = async(Dispatchers.IO) { saveBitmap(bitmap) }.await()
                Log.d("~~~", "saveBitmap: $savedPath")
                Toast.makeText(this@AlwaysOnActivity, if (savedPath.isEmpty()) "Can not save!" else "Saved!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the bitmap as a PNG named from the current time through Common. A null result becomes
     * an empty string, which the save button reads as a failed save.
     */
    fun saveBitmap(bitmap: Bitmap): String {
        return Common.saveImageToPicturePNG(
            this,
            bitmap,
            Common.convertTime(System.currentTimeMillis())
        ) ?: ""
    }

    /**
     * Wires the shortcut menu, the floating flash-off button and the home button.
     */
    private fun onMenuClick() {
        bindingMenu.imgFlash.setOnClickListener {
            handleAction(Action.FlashLight)
        }

        // Toggles between the collapsed and expanded menu sets, with an animated transition on the
        // menu root.
        bindingMenu.imgMore.setOnClickListener {
            isShowMenu = !isShowMenu
            bindingMenu.imgMore.setImageResource(
                if (!isShowMenu) R.drawable.ic_onscreen_shortcut else R.drawable.ic_onscreen_shortcut_close
            )

            val cts = if (isShowMenu) ctsMenuOpen else ctsMenuDefault
            TransitionManager.beginDelayedTransition(bindingMenu.root)
            cts.applyTo(bindingMenu.root)
        }

        // The draw layer is closed first, so the calculator and the sketch board are never open
        // together. drawItem on the sticker view is off while the calculator covers it.
        bindingMenu.imgCalculator.setOnClickListener {
            if (binding.layoutDraw.visibility == View.VISIBLE) {
                bindingMenu.imgSketchBoard.setImageResource(R.drawable.ic_shortcut_sketch_board)
                TransitionManager.beginDelayedTransition(binding.root)
                ctsDefault.applyTo(binding.root)
                binding.layoutDraw.visibility = View.INVISIBLE
            }
            TransitionManager.beginDelayedTransition(binding.root, Slide())
            if (binding.calculatorView.visibility == View.VISIBLE) {
                binding.calculatorView.visibility = View.GONE
                bindingMenu.imgCalculator.setImageResource(R.drawable.ic_shortcut_calculate)
                binding.stickerView.drawItem = true
            } else {
                binding.calculatorView.visibility = View.VISIBLE
                bindingMenu.imgCalculator.setImageResource(R.drawable.ic_shortcut_calculate_on)
                binding.stickerView.drawItem = false
            }
        }

        // Mirrors the calculator handler: closing the calculator first keeps the two overlays
        // exclusive. Gestures mapped to SketchBoard reach this code through performClick.
        bindingMenu.imgSketchBoard.setOnClickListener {
            if (binding.calculatorView.visibility == View.VISIBLE) {
                binding.calculatorView.visibility = View.GONE
                bindingMenu.imgCalculator.setImageResource(R.drawable.ic_shortcut_calculate)
                binding.stickerView.drawItem = true
            }

            if (binding.layoutDraw.visibility == View.VISIBLE) {
                bindingMenu.imgSketchBoard.setImageResource(R.drawable.ic_shortcut_sketch_board)
                TransitionManager.beginDelayedTransition(binding.root)
                ctsDefault.applyTo(binding.root)
                binding.layoutDraw.visibility = View.INVISIBLE
            } else {
                bindingMenu.imgSketchBoard.setImageResource(R.drawable.ic_shortcut_sketch_board_on)
                binding.layoutDraw.visibility = View.VISIBLE

                // ctsDrawOpen is cloned again from the current layout on every open. It hides the sticker
                // view and pins the draw layer to the top of the parent.
                ctsDrawOpen.clone(binding.root)
                ctsDrawOpen.setVisibility(R.id.sticker_view, ConstraintSet.INVISIBLE)
                ctsDrawOpen.connect(R.id.layout_draw, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                TransitionManager.beginDelayedTransition(binding.root)
                ctsDrawOpen.applyTo(binding.root)
            }
        }

        // Floating button, shown only while the torch is on; it toggles the torch through the same
        // action.
        binding.imgTurnOffFlash.setOnClickListener {
            handleAction(Action.FlashLight)
        }

        // Vibrates only when the vibrate setting is on, then closes the screen.
        binding.imgHome.setOnClickListener {
            if (MySharedPref.getBooleanByName(this, MySharedPref.IS_VIBRATE)) Common.makeVibrate(this)
            finish()
        }
    }

    /**
     * Runs one gesture or menu action. FlashLight toggles the torch and then updates both the menu
     * icon and the floating off button. TurnOnScreen closes this screen, and Off and Calculator
     * reach the empty branch.
     */
    private fun handleAction(action: Action) {
        when (action) {
            Action.OpenCamera -> {
                // The camera opens only from onGranted; a refusal leaves the screen as it is.
                Common.askPermission(this, Manifest.permission.CAMERA,
                    object : Common.AskPermissionCallback {
                        override fun onGranted() {
                            Common.openCameraDefault(this@AlwaysOnActivity)
                        }
                    })
            }

            Action.FlashLight -> {
                isFlashOn = !isFlashOn
                Common.switchFlashLight(this, isFlashOn)
                TransitionManager.beginDelayedTransition(binding.root, Slide())
                if (isFlashOn) {
                    bindingMenu.imgFlash.setImageResource(R.drawable.ic_shortcut_flash_on)
                    binding.imgTurnOffFlash.visibility = View.VISIBLE
                } else {
                    bindingMenu.imgFlash.setImageResource(R.drawable.ic_shortcut_flash)
                    binding.imgTurnOffFlash.visibility = View.GONE
                }
            }

            Action.TurnOnScreen -> finish()
            Action.SketchBoard -> bindingMenu.imgSketchBoard.performClick()
            else -> {
            }
        }
    }

    /**
     * Handles local notification_incoming broadcasts. It can boost brightness for ten seconds,
     * then shows up to three app icons from the data extra on each ItemNotification in the sticker
     * view.
     */
    private val myReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Saved brightness with default 50, used both to restore after a boost and to set the
            // icon alpha.
            val prevBright =
                MySharedPref.getDefaultSharedPreferences(context).getInt(MySharedPref.BRIGHTNESS, 50)
            if (MySharedPref.getBooleanByName(context, MySharedPref.BRIGHTNESS_BOOST)) {
                // Full brightness for 10000 ms. The restore also sets the home button alpha, where
                // 50 gives 0.5, and asks the first ItemNotification to rebuild its shader.
                binding.stickerView.brightness = 100
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.stickerView.brightness = prevBright
                    binding.imgHome.alpha = prevBright / 100f
                    for (item in binding.stickerView.listItem) {
                        if (item is ItemNotification) {
                            item.isCreateShader = true
                            break
                        }
                    }
                }, 10000)
            }
            val data = intent.getStringExtra("data")
            data?.let {
                // The extra is a JSON array of ItemPackage objects; a missing extra or a null
                // parse result skips the update.
                val itemPackages = Gson().fromJson(it, Array<ItemPackage>::class.java)
                itemPackages?.let { packages ->
                    val setOfNotificationWhitelist = MySharedPref.getNotificationsWhitelist(context)

                    // Keeps only whitelisted packages, and an empty whitelist means no filtering.
                    // Example: whitelist {a} and packages [a, b, a] give [a, a], then a single
                    // entry a after the distinct step.
                    var list: MutableList<ItemPackage> = mutableListOf()
                    for (itemPackage in packages) {
                        if (itemPackage.pkg in setOfNotificationWhitelist) list.add(itemPackage)
                    }
                    if (setOfNotificationWhitelist.size == 0) {
                        list = packages.toMutableList()
                    }
                    // keep one entry per package name
                    list = list.distinctBy { item -> item.pkg }.toMutableList()
                    for (item in binding.stickerView.listItem) {
                        if (item is ItemNotification) {
                            // The count is taken before the padding below, or set to 0 when
                            // showing the notification count is turned off.
                            item.itemCount = if (MySharedPref.getBooleanByName(context, MySharedPref.IS_SHOW_ICON_NOTIFY)) list.size else 0
                            // Padding to three entries with empty package names lets the three
                            // slots be indexed directly. A lookup that throws, as for an unknown
                            // package, leaves that slot null.
                            while (list.size < 3) {
                                list.add(ItemPackage(0, "", 0))
                            }
                            var drawable: Drawable?
                            try {
                                drawable = packageManager.getApplicationIcon(list[0].pkg)
                                // Icon alpha follows saved brightness on a 0 to 255 scale with
                                // integer division: 50 gives 12750 / 100 = 127.
                                drawable?.alpha = prevBright * 255 / 100
                            } catch (e: Exception) {
                                drawable = null
                            }
                            item.drawableIcon1 = drawable
                            try {
                                drawable = packageManager.getApplicationIcon(list[1].pkg)
                                drawable?.alpha = prevBright * 255 / 100
                            } catch (e: Exception) {
                                drawable = null
                            }
                            item.drawableIcon2 = drawable
                            try {
                                drawable = packageManager.getApplicationIcon(list[2].pkg)
                                drawable?.alpha = prevBright * 255 / 100
                            } catch (e: Exception) {
                                drawable = null
                            }
                            item.drawableIcon3 = drawable
                            // Tells the item to rebuild its shader for the new icons.
                            item.isCreateShader = true
                        }
                    }
                }
            }
        }
    }

    /**
     * One notifying package as sent in the broadcast JSON; Gson fills the fields by these names.
     * Only pkg is used here, for filtering, deduplication and icon lookup.
     */
    data class ItemPackage(
        val id: Int,
        val pkg: String,
        val uid: Int
    ) {
        /**
         * Readable form with the three fields joined by " _ ".
         */
        override fun toString(): String {
            return "$id _ $pkg _ $uid"
        }
    }

    /**
     * Schedules the screen to close after the saved timeout, only when both the fade and the
     * timeout settings are on.
     */
    private fun setUpFade() {
        if (MySharedPref.getBooleanByName(this, MySharedPref.IS_FADE) && MySharedPref.getBooleanByName(this, MySharedPref.IS_TIME_OUT)) {
            // Timeout in minutes with default 1; for example 5 gives 5 * 60000 = 300000 ms.
            val timeOut = MySharedPref.getDefaultSharedPreferences(this).getInt(MySharedPref.TIME_OUT, 1)
            fadeHandler.postDelayed({
                // Skips the work if the activity is already finishing by another path.
                if (isFinishing) return@postDelayed
                // OFF_SCREEN_ONE_TIME is stored as true only on this timeout path, before
                // finishing.
                MySharedPref.updateBooleanByName(this, MySharedPref.OFF_SCREEN_ONE_TIME, true)
                finish()
            }, (timeOut * 60000).toLong())
        }
    }

    /**
     * Picks the home button image by the saved index into ResourceHelper.LIST_HOME_BUTTON; an
     * index outside that list throws.
     */
    private fun setHomeButton() {
        val index = MySharedPref.getSaveIndexByName(this, MySharedPref.BUTTON_HOME_INDEX)
        binding.imgHome.setImageResource(ResourceHelper.LIST_HOME_BUTTON[index])
    }

    override fun setSize() {}
    /**
     * Both bindings are set in binding(); accessing either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAlwaysOnBinding
    private lateinit var bindingMenu: MenuOnscreenShortcutBinding

}
