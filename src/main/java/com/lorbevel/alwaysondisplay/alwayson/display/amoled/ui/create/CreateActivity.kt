/*
 * Hosts an editor where the user arranges always-on-display items (clock or watchface, battery,
 * calendar, notification, sticker) on a preview canvas, `binding.mainView`, which holds them in
 * `listItem`. Each bottom button opens a picker activity through one of the result launchers
 * below, passing the current item's settings as extras. The matching callback then edits,
 * replaces, adds or removes items in that list. Selecting an item shows a move panel whose
 * seekbars and buttons change its position and size as fractions of the canvas. Saving writes a
 * preview image and a JSON config into a timestamped project folder.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityCreateBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemSelectedListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SeekbarCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background.BackgroundActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background.TypeBackground
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalender
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemImage
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemNotification
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.ColorActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.ExitDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Keeps the selected item and project name between callbacks. It relies on `binding` being set
 * before any launcher callback or click handler runs.
 */
class CreateActivity : BaseActivity() {

    lateinit var binding: ActivityCreateBinding

    /**
     * Mirrors the item last reported by the canvas's selection listener. The move panel, seekbars
     * and colour picker act only on this item, and do nothing while it is null.
     */
    private var currentItem: ItemBase? = null

    /**
     * Set in `setSize` to screen width divided by screen height, for example 1080 / 2400 = 0.45.
     */
    private var ratio = 0.5625f

    /**
     * Base name for saved projects. `onCreate` strips digits and trailing underscores from it.
     */
    private var nameProject: String = "Custom"

    /**
     * Every launcher is created as a property initializer, because the Activity Result API
     * requires registration before the activity is started. This one applies the returned gradient
     * (two colours and a direction) to every `ItemNotification`, not just the first.
     * `Color.parseColor` and `Direction.valueOf` throw on text they cannot parse; missing extras
     * fall back to black and `ANGLE_270`.
     */
    private val launcherNotify =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val color1 =
                    Color.parseColor(data.getStringExtra("color1") ?: "#000000")
                val color2 =
                    Color.parseColor(data.getStringExtra("color2") ?: "#000000")
                val direction = data.getStringExtra("direction") ?: "ANGLE_270"

                binding.mainView.listItem.onEach { itemBase ->
                    if (itemBase is ItemNotification) {
                        itemBase.startColor = color1
                        itemBase.endColor = color2
                        itemBase.direction = CircleColorView.Direction.valueOf(direction)
                        // Setting `isCreateShader` marks the item's gradient to be rebuilt from
                        // the new colours.
                        itemBase.isCreateShader = true
                    }
                }
            }
        }
    /**
     * Replaces the clock-type item with whatever the watchface picker returns. A type of `-1`
     * means remove only, `Clock` adds a text clock, and any other type adds an image watchface
     * loaded from `nameFolder`.
     */
    private val launcherWatchface =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val type = data.getStringExtra("type") ?: "-1"

                val color1 =
                    Color.parseColor(data.getStringExtra("color1") ?: "#000000")
                val color2 =
                    Color.parseColor(data.getStringExtra("color2") ?: "#000000")
                val direction = data.getStringExtra("direction") ?: "ANGLE_270"

                val styleText = data.getIntExtra("styleText", 1)

                val nameFolder = data.getStringExtra("nameFolder") ?: "item0"


                // Walks indices from last to first so that `removeAt` never shifts an element that
                // has not been checked yet.
                for (i in binding.mainView.listItem.lastIndex downTo 0) {
                    if (binding.mainView.listItem[i] is ItemWatchface || binding.mainView.listItem[i] is ItemClockText) {
                        binding.mainView.listItem.removeAt(i)
                    }
                }
                // The removed item may have been selected on the canvas, so the canvas selection
                // is cleared.
                binding.mainView.currentItem = null

                if (!type.equals("-1", true)) {
                    if (type.equals("Clock", true)) {
                        binding.mainView.listItem.add(ItemClockText(this).apply {
                            isCenter = true
                            // Text styles 0 and 4 sit lower on the canvas. For example, style 4
                            // gives `posY` 0.4, while style 2 gives 0.1.
                            posY = if (styleText == 0 || styleText == 4) 0.4f else 0.1f
                            widthPercent = 0.55f
                            isCenter = true
                            setStyle(styleText)
                            startColor = color1
                            endColor = color2
                            this.direction = CircleColorView.Direction.valueOf(direction)
                            isCreateShader = true
                        })
                    } else {
                        binding.mainView.listItem.add(ItemWatchface().apply {
                            isCenter = true
                            posY = 0.2f
                            widthPercent = 0.5f
                            setFolder(nameFolder, this@CreateActivity)
                            startColor = color1
                            endColor = color2
                            this.direction = CircleColorView.Direction.valueOf(direction)
                            isCreateShader = true
                        })
                    }
                }

            }
        }
    /**
     * Applies the colour picker's gradient to a calendar text item. Unlike the notification
     * launcher, it stops at the first match.
     */
    private val launcherChangeColorCalender =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val color1 =
                    Color.parseColor(data.getStringExtra("color1") ?: "#000000")
                val color2 =
                    Color.parseColor(data.getStringExtra("color2") ?: "#000000")
                val direction = data.getStringExtra("direction") ?: "ANGLE_270"
                // Only the first calendar text item is recoloured
                for (itemBase in binding.mainView.listItem) {
                    if (itemBase is ItemCalenderText) {
                        itemBase.startColor = color1
                        itemBase.endColor = color2
                        itemBase.direction = CircleColorView.Direction.valueOf(direction)
                        itemBase.isCreateShader = true
                        break
                    }
                }
            }
        }
    /**
     * Removes every calendar item, then adds one from the returned `type`. `-1` adds nothing and
     * `color` builds an `ItemCalenderText` from the extras. Any other value is parsed as an index
     * into `ResourceHelper.getListItemCalender`, so a non-numeric or out-of-range type throws.
     */
    private val launcherDateStyle =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val type = data.getStringExtra("type") ?: "-1"
                // Iterates backwards for the same reason as in the watchface launcher: removal by
                // index must not skip elements.
                for (i in binding.mainView.listItem.lastIndex downTo 0) {
                    if (binding.mainView.listItem[i] is ItemCalenderText || binding.mainView.listItem[i] is ItemCalender) {
                        binding.mainView.listItem.removeAt(i)
                    }
                }
                binding.mainView.currentItem = null

                if (!type.equals("-1", true)) {
                    if (type.equals("color", true)) {

                        val color1 =
                            Color.parseColor(data.getStringExtra("color1") ?: "#000000")
                        val color2 =
                            Color.parseColor(data.getStringExtra("color2") ?: "#000000")
                        val direction = data.getStringExtra("direction") ?: "ANGLE_270"
                        // `styleDay` defaults to 1 when the extra is absent.
                        val styleDay = data.getIntExtra("styleDay", 1)

                        binding.mainView.listItem.add(ItemCalenderText(this).apply {
                            isCenter = true
                            posY = 0.4f
                            this.styleDay = styleDay
                            widthPercent = 0.55f
                            startColor = color1
                            endColor = color2
                            this.direction = CircleColorView.Direction.valueOf(direction)
                            isCreateShader = true
                        })
                    } else {
                        binding.mainView.listItem.add(
                            ResourceHelper.getListItemCalender(this)
                                .get(type.toInt()).also {
                                    it.isCenter = true
                                    it.posY = 0.2f
                                    it.widthPercent = 0.55f
                                }
                        )
                    }


                }
            }
        }
    /**
     * Sets the canvas background type and source from the picker. The `type` extra is required: it
     * is asserted non-null and must name a `TypeBackground` constant. A missing `url` is passed on
     * as an empty string.
     */
    private val launcherBackground =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    Log.d(
                        "~~~",
                        "${it.getStringExtra("type")}  \n ${it.getStringExtra("url")}  "
                    )
                    binding.mainView.typeBackground = it.getStringExtra("type")!!.let {
                        TypeBackground.valueOf(it)
                    }

                    binding.mainView.setCustomBackground(it.getStringExtra("url") ?: "")
                }
            }
        }
    /**
     * Decodes the chosen sticker image as a bitmap with Glide. The load is asynchronous, so the
     * result is handed to `StickerTarget` together with the returned intent.
     */
    private val launcherSticker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    Glide.with(this).asBitmap()
                        .load(Uri.parse(data.getStringExtra("url")))
                        .into(StickerTarget(this@CreateActivity, data))
                }
            }
        }
    /**
     * Applies the chosen font to the canvas. If `nameFont` is absent, the elvis `return@let` skips
     * the call entirely.
     */
    private val launcherFont =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    binding.mainView.setCustomTypeface(
                        this,
                        it.getStringExtra("nameFont") ?: return@let
                    )
                }
            }
        }
    /**
     * Handles the battery picker. An empty folder name removes the first `ItemBattery`. Otherwise
     * the first existing battery is restyled and pointed at the new folder, or a new centred
     * battery is added if none exists.
     */
    private val launcherBattery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode != RESULT_OK || data == null) return@registerForActivityResult
            val nameFolder = data.getStringExtra("nameFolder")
            val color1 =
                Color.parseColor(data.getStringExtra("color1") ?: "#000000")
            val color2 =
                Color.parseColor(data.getStringExtra("color2") ?: "#000000")
            val direction = data.getStringExtra("direction") ?: "ANGLE_270"
            // An empty folder name means the battery item was removed
            if (nameFolder.equals("")) {
                for (itemBase in binding.mainView.listItem) {
                    if (itemBase is ItemBattery) {
                        // Returning right after `remove` means the for-each iterator is never
                        // advanced over the modified list, which would otherwise throw
                        // `ConcurrentModificationException`.
                        binding.mainView.listItem.remove(itemBase)
                        binding.mainView.currentItem = null
                        return@registerForActivityResult
                    }
                }
                return@registerForActivityResult
            }
            var isExist = false
            for (itemBase in binding.mainView.listItem) {
                if (itemBase is ItemBattery) {
                    itemBase.startColor = color1
                    itemBase.endColor = color2
                    itemBase.direction = CircleColorView.Direction.valueOf(direction)
                    itemBase.isCreateShader = true
                    itemBase.setFolder(this@CreateActivity, nameFolder!!)
                    isExist = true
                    break
                }
            }
            if (!isExist) {
                binding.mainView.listItem.add(ItemBattery().apply {
                    isCenter = true
                    posY = 0.5f
                    widthPercent = 0.2f
                    startColor = color1
                    endColor = color2
                    this.direction = CircleColorView.Direction.valueOf(direction)
                    isCreateShader = true
                    setFolder(this@CreateActivity, nameFolder!!)

                })
            }


        }

    /**
     * Inflates the layout and installs the back handling. Back first closes the move panel if it
     * is open, and only otherwise asks through `ExitDialog` whether to leave.
     */
    override fun binding() {
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.layoutMove.visibility == View.VISIBLE) {
                    binding.layoutMove.visibility = View.INVISIBLE
                } else {
                    val exitDialog = ExitDialog(this@CreateActivity)
                    // A transparent window background lets the dialog's own layout shape show
                    // instead of the default window frame.
                    exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    exitDialog.callback = CreateActivityRateCallback(this@CreateActivity)
                    exitDialog.show()
                }


            }

        })
    }

    /**
     * Sizes the bottom bar icons to 5% of the screen height. For a 2400 px tall screen, `(2400 *
     * 0.05).toInt()` gives 120 px per side.
     */
    override fun setSize() {
        binding.tvCreateBackground.setSize(14)
        binding.tvCreateSticker.setSize(14)
        binding.tvCreateWatchface.setSize(14)
        binding.tvCreateDateStyle.setSize(14)
        binding.tvCreateBattery.setSize(14)
        binding.tvCreateFontStyle.setSize(14)

        binding.imgCreateBackground.layoutParams.width = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateSticker.layoutParams.width = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateWatchface.layoutParams.width = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateDateStyle.layoutParams.width = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateBattery.layoutParams.width = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateFontStyle.layoutParams.width = (Common.screenHeight * 0.05).toInt()

        binding.imgCreateBackground.layoutParams.height = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateSticker.layoutParams.height = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateWatchface.layoutParams.height = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateDateStyle.layoutParams.height = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateBattery.layoutParams.height = (Common.screenHeight * 0.05).toInt()
        binding.imgCreateFontStyle.layoutParams.height = (Common.screenHeight * 0.05).toInt()





        ratio =
            Common.screenWidth.toFloat() /
                    Common.screenHeight


        // Constrains `main_view` to the screen's own aspect ratio, for example `1080:2400`, so the
        // canvas previews the display proportionally.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.parent)
        constraintSet.setDimensionRatio(
            R.id.main_view,
            "${Common.screenWidth}:${Common.screenHeight}"
        )
        constraintSet.applyTo(binding.parent)
        // An empty click listener makes the move panel clickable, so taps on its background are
        // not passed to views underneath.
        binding.layoutMove.setOnClickListener {
        }
        binding.tvLocationX.setSize(12)
        binding.tvLocationY.setSize(12)
        binding.tvCenterH.setSize(14)
        binding.tvCenterW.setSize(14)
        binding.tvScale.setSize(12)


    }

    /**
     * `binding` is used right after `super.onCreate`, so it must already be inflated by then.
     * Otherwise the `lateinit` access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)





        // Keeps the move panel in step with canvas selection. A non-null item opens the panel and
        // loads its values into the seekbars, while null closes it.
        binding.mainView.itemSelectedListener = object : ItemSelectedListener {
            override fun onItem(itemBase: ItemBase?) {
                currentItem = itemBase
                if (currentItem != null) {
                    if (binding.layoutMove.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.parent)
                        binding.layoutMove.visibility = View.VISIBLE
                    }
                    updateValue()
                    // `ItemCalender` and `ItemImage` have no branch in the colour picker handler
                    // in `setUpLayoutMove`, so the picker is hidden for them.
                    if (currentItem is ItemCalender || currentItem is ItemImage) {
                        binding.imgColorPicker.visibility = View.INVISIBLE
                    } else {
                        binding.imgColorPicker.visibility = View.VISIBLE
                    }

                } else {
                    TransitionManager.beginDelayedTransition(binding.parent)
                    binding.layoutMove.visibility = View.INVISIBLE
                }
            }

            // Removes the deleted item, clears the canvas selection and closes the panel if it is
            // open. A null item is ignored.
            override fun onDelete(itemBase: ItemBase?) {
                Log.d("~~~", "onDelete: ")
                itemBase?.let {
                    binding.mainView.listItem.remove(itemBase)
                    binding.mainView.currentItem = null
                    if (binding.layoutMove.visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.parent)
                        binding.layoutMove.visibility = View.INVISIBLE
                    }
                }
            }
        }
        binding.mainView.setOnClickListener { }
        // Tapping the area under the panel clears only this activity's `currentItem` and hides the
        // panel. The canvas's own `currentItem` is left unchanged.
        binding.viewUnder.setOnClickListener {
            currentItem = null
            TransitionManager.beginDelayedTransition(binding.parent)
            binding.layoutMove.visibility = View.INVISIBLE
        }
        binding.mainView.isCanTouch = true
        binding.mainView.isShowHomeButton = true
        binding.mainView.drawGrid = true
        // Gson returns null for an empty string, so opening the editor without an `item` extra
        // starts from the sample layout. Malformed JSON throws instead.
        val jsonString = intent.getStringExtra("item") ?: ""
        val itemSave = Gson().fromJson(
            jsonString, ItemTheme::class.java
        )
        if (itemSave == null) {
            addSampleItem()
        } else {
            binding.mainView.setupWithItemSave(this, itemSave)
            nameProject = itemSave.name ?: "Custom"

        }
        // Strips every digit, then trailing underscores. For example, `Neon_12_3` becomes `Neon__`
        // and then `Neon`, so a name that `saveProject` suffixed with `_` and digits returns to
        // its base. Digits inside a name are removed too: `Theme2_x` becomes `Theme_x`.
        nameProject = nameProject.filterTo(StringBuilder()) {
            !it.isDigit()
        }.toString().trimEnd('_')

        Log.d("~~~", "onCreate: ${nameProject}")

        setOncClickBottom()

        setUpLayoutMove()
        binding.vAds.addAds(this, true, com.lorbevel.remiads.R.string.na_small)

    }

    /**
     * Builds the default layout: a text clock, a battery from folder `item0`, a calendar text line
     * and a notification row, all horizontally centred and sharing one accent colour.
     */
    private fun addSampleItem() {
        binding.mainView.listItem.add(ItemClockText(this).apply {
            startColor = Color.parseColor("#F9B13B")
            widthPercent = 0.55f
            isCenter = true
            setStyle(3)
        })
        binding.mainView.listItem.add(ItemBattery().apply {
            startColor = Color.parseColor("#F9B13B")
            endColor = Color.parseColor("#FFFFFF")
            isCreateShader = true
            isCenter = true
            posY = 0.5f
            widthPercent = 0.2f
            setFolder(this@CreateActivity, "item0")
        })

        binding.mainView.listItem.add(ItemCalenderText(this).apply {
            isCenter = true
            posY = 0.38f
            styleDay = 0
            widthPercent = 0.85f
            startColor = Color.parseColor("#F9B13B")
            endColor = Color.WHITE
            direction = CircleColorView.Direction.ANGLE_0
            isCreateShader = true
        })
        binding.mainView.listItem.add(ItemNotification(this).apply {
            startColor = Color.parseColor("#F9B13B")
            widthPercent = 0.5f
            isCenter = true
            posY = 0.55f
            ratio = 4f
            direction = CircleColorView.Direction.ANGLE_0
        })
    }

    /**
     * Wires the bottom buttons. Each one collects the current settings of the relevant item into
     * extras and launches the picker whose callback above applies the result.
     */
    private fun setOncClickBottom() {
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnWatchface.setOnClickListener {
            val intent = Intent(this, WatchfaceActivity::class.java)
            // Only the first clock-type item found decides the extras. `style` is `text` for a
            // text clock or `watchface` for an image watchface, and nothing is added when neither
            // exists.
            for (itemBase in binding.mainView.listItem) {
                if (itemBase is ItemClockText) {
                    intent.putExtra("style_text", itemBase.styleText)
                    intent.putExtra("style", "text")
                    break
                }
                if (itemBase is ItemWatchface) {
                    intent.putExtra("name_folder", itemBase.nameFolder)
                    intent.putExtra("style", "watchface")
                    break
                }
            }
            launcherWatchface.launch(intent)
        }
        binding.btnSticker.setOnClickListener {
            val intent = Intent(this, StickerActivity::class.java)
            for (itemBase in binding.mainView.listItem) {
                if (itemBase is ItemImage) {
                    intent.putExtra("url", itemBase.urlImage)
                    break
                }
            }
            launcherSticker.launch(intent)
        }
        binding.btnBackground.setOnClickListener {
            val intent = Intent(this, BackgroundActivity::class.java)
            intent.putExtra("type_background", binding.mainView.typeBackground.name)
            intent.putExtra("url", binding.mainView.urlBackground)
            launcherBackground.launch(intent)
        }
        binding.btnDateStyle.setOnClickListener {
            // Encodes the current calendar choice as one number: -1 when there is none, `styleDay
            // + 1` for a text calendar, and `numberSave + 8` for an image calendar. For example,
            // `styleDay` 0 sends 1, and `numberSave` 2 sends 10. `return@onEach` only skips to the
            // next element, so the last matching item wins.
            var dateStyle = -1
            binding.mainView.listItem.onEach {
                if (it is ItemCalenderText) {
                    dateStyle = it.styleDay + 1
                    return@onEach
                }
                if (it is ItemCalender) {
                    dateStyle = it.numberSave + 8
                    return@onEach
                }
            }
            val intent = Intent(this, DateStyleActivity::class.java)
            intent.putExtra("style_day", dateStyle)
            launcherDateStyle.launch(intent)
        }
        binding.btnBattery.setOnClickListener {
            // With no battery on the canvas, the picker opens without an `item` extra.
            val itemBattery = binding.mainView.getItemBattery()

            val intent = Intent(this, BatteryActivity::class.java)
            if (itemBattery != null) {
                intent.putExtra("item", Gson().toJson(itemBattery.getItemSave()))
            }

            launcherBattery.launch(intent)

        }
        binding.btnFontStyle.setOnClickListener {
            var typeface = ""
            // As with the date style, `onEach` keeps going after a match, so the typeface sent is
            // that of the last clock or calendar text item.
            binding.mainView.listItem.onEach {
                if (it is ItemClockText) {
                    typeface = it.typefaceName
                    return@onEach
                }
                if (it is ItemCalenderText) {
                    typeface = it.typefaceName
                    return@onEach
                }
            }
            val intent = Intent(this, FontActivity::class.java)
            intent.putExtra("nameFont", typeface)
            launcherFont.launch(intent)
        }
        val mainLooper = Looper.getMainLooper()
        // The handler is bound to the main looper and shared by every save request made from this
        // button.
        val mHandler = SaveHandler(this, mainLooper)

        binding.imgSave.setOnClickListener {

            // The actual save runs from `SaveProjectPermissionCallback` once
            // `Common.askPermission` reports back.
            Common.askPermission(this@CreateActivity, SaveProjectPermissionCallback(this@CreateActivity, mHandler))
        }

        binding.imgGrid.setOnClickListener {
            binding.mainView.drawGrid = !binding.mainView.drawGrid
            // The icon is dimmed to 0.1 alpha while the grid is hidden.
            binding.imgGrid.alpha = if(binding.mainView.drawGrid) 1f else 0.1f
        }
    }

    /**
     * Sets up the move panel: a colour picker button routed by item type, step buttons, and
     * seekbars that map progress to fractions of the canvas. The panel's height is 15% of the
     * screen height, for example 2400 * 15 / 100 = 360 px.
     */
    private fun setUpLayoutMove() {
        binding.bottomLayoutMove.layoutParams.height = Common.screenHeight * 15 / 100
        binding.imgColorPicker.setOnClickListener {
            val itemBase = currentItem
            // Each branch sends the item's saved state as JSON with `pickColor` set where the
            // picker supports it. It reuses the same launcher as the bottom button, so the result
            // goes through the same replace-or-restyle path.
            if (itemBase is ItemBattery) {
                val intent = Intent(this, BatteryActivity::class.java)
                intent.putExtra("pickColor", true)
                intent.putExtra("item", Gson().toJson(itemBase.getItemSave()))
                launcherBattery.launch(intent)
                return@setOnClickListener
            }
            if (itemBase is ItemClockText) {
                val intent = Intent(this, WatchfaceActivity::class.java)
                intent.putExtra("pickColor", true)
                intent.putExtra("type", "Clock")
                intent.putExtra("styleText", itemBase.styleText)
                intent.putExtra("item", Gson().toJson(itemBase.getItemSave()))
                launcherWatchface.launch(intent)
                return@setOnClickListener
            }

            if (itemBase is ItemWatchface) {
                val intent = Intent(this, WatchfaceActivity::class.java)
                intent.putExtra("pickColor", true)
                intent.putExtra("type", "watchface")
                intent.putExtra("nameFolder", itemBase.nameFolder)
                intent.putExtra("item", Gson().toJson(itemBase.getItemSave()))
                launcherWatchface.launch(intent)
                return@setOnClickListener
            }
            if (itemBase is ItemNotification) {
                val intent = Intent(this, ColorActivity::class.java)
                intent.putExtra("type", "notify")
                intent.putExtra("item", Gson().toJson(itemBase.getItemSave()))

                launcherNotify.launch(intent)
                return@setOnClickListener
            }
            if (itemBase is ItemCalenderText) {
                val intent = Intent(this, ColorActivity::class.java)
                intent.putExtra("type", "calender")
                intent.putExtra("item", Gson().toJson(itemBase.getItemSave()))
                launcherChangeColorCalender.launch(intent)
                return@setOnClickListener
            }
        }

        // Each step moves by 0.01 of the canvas and drops centring so the new position takes
        // effect. The seekbar is stepped too, so its thumb stays in line with the new position.
        binding.imgAddX.setOnClickListener {
            currentItem?.let {
                it.posX += 0.01f
                it.isCenter = false
                binding.seekbarX.progress++
            }
        }
        binding.imgMinusX.setOnClickListener {
            currentItem?.let {
                it.posX -= 0.01f
                it.isCenter = false
                binding.seekbarX.progress--
            }
        }
        binding.imgAddY.setOnClickListener {
            currentItem?.let {
                it.posY += 0.01f
                it.isCenterHeight = false
                binding.seekbarY.progress++
            }
        }
        binding.imgMinusY.setOnClickListener {
            currentItem?.let {
                it.posY -= 0.01f
                it.isCenterHeight = false
                binding.seekbarY.progress--
            }
        }

        // Progress is read as hundredths. For example, 37 sets `posX` to 0.37 and turns off
        // horizontal centring.
        binding.seekbarX.setListener(object : SeekbarCallback {
            override fun onProgress(progress: Int) {
                currentItem?.let {
                    it.posX = progress.toFloat() / 100f
                    it.isCenter = false
                }
            }

        })
        binding.seekbarY.setListener(object : SeekbarCallback {
            override fun onProgress(progress: Int) {
                currentItem?.let {
                    it.posY = progress.toFloat() / 100f
                    it.isCenterHeight = false
                }
            }

        })
        // A size change also flags the gradient to be rebuilt, because the item's drawn width
        // changes.
        binding.seekbarSize.setListener(object : SeekbarCallback {
            override fun onProgress(progress: Int) {
                currentItem?.let {
                    it.widthPercent = progress.toFloat() / 100f
                    it.isCreateShader = true
                }
            }

        })
        // Turns vertical centring back on, then refreshes the seekbars. `updateValue` preserves
        // the flag through that refresh.
        binding.tvCenterH.setOnClickListener {
            currentItem?.let {
                it.isCenterHeight = true
                updateValue()
            }
        }
        binding.tvCenterW.setOnClickListener {
            currentItem?.let {
                it.isCenter = true
                updateValue()
            }
        }


    }

    /**
     * Copies the selected item's size and position into the seekbars after 100 ms, scaled by 100.
     * For example, `widthPercent` 0.55 gives progress 55. `currentItem` is read when the task
     * runs, so a selection change within the delay shows the newer item.
     */
    private fun updateValue() {
        Handler(Looper.getMainLooper()).postDelayed({
            currentItem?.let {
                // The seekbar listeners also hear these changes and clear centring, so it is kept.
                val center = it.isCenter to it.isCenterHeight
                binding.seekbarSize.progress = (it.widthPercent * 100f).toInt()
                binding.seekbarX.progress = (it.posX * 100f).toInt()
                binding.seekbarY.progress = (it.posY * 100f).toInt()
                it.isCenter = center.first
                it.isCenterHeight = center.second

            }
        }, 100)

    }

    /**
     * Writes the current design to a new folder named after the project plus `_` and the converted
     * save time. The folder holds a `preview` image and `config.json`. Returns the config path, or
     * an empty string if writing fails.
     */
    fun saveProject(): String {
        // This local copy shadows the field, so the field keeps its base name and each save gets a
        // new folder.
        val nameProject = nameProject + "_" + Common.convertTime(System.currentTimeMillis())
        val path = FileUtil.getStore(this@CreateActivity) + File.separator + "SavedProject" + File.separator + nameProject
        val file = File(path)
        file.mkdirs()
        // The selection is cleared first so the preview is captured with no item selected.
        binding.mainView.currentItem = null
        Common.saveImageToUserData(
            this,
            binding.mainView.getPreviewBitmap(),
            file.absolutePath,
            "preview"
        )
        val itemSave = binding.mainView.getItemSave()
        // The stored name carries the time suffix, which `onCreate` strips when the project is
        // opened again.
        itemSave.name = nameProject
        val gson = Gson()
        try {
            val configFile = File("$path/config.json")
            FileWriter(configFile).use { fw ->
                fw.append(gson.toJson(itemSave))
                fw.flush()
            }
            // The folder given in `path_file_edit` is deleted only after the new config has been
            // written, so editing a saved project replaces it. An `IOException` skips this step.
            val pathFileEdit = intent.getStringExtra("path_file_edit") ?: ""
            FileUtil.deleteRecursive(File(pathFileEdit))
            return configFile.path
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The ad view is released before the superclass tears the activity down.
     */
    override fun onDestroy() {
        binding.vAds.onDestroy()
        super.onDestroy()

    }


}
