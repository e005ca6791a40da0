/*
 * Lets the user recolor one always-on-display element and returns the chosen colors to the caller
 * as the activity result. onCreate fills two horizontal grids, one of solid colors and one of
 * two-color gradients. setItemMain then rebuilds the preview from the JSON and type extras and at
 * once sets RESULT_OK with the element's current colors. Taps on the solid grid, picks from the
 * custom picker and confirmed gradient dialogs all end in setColorToItem, which repaints the
 * single preview item and overwrites the result through setResultColor. Choosing in one grid
 * clears the highlight in the other, so only one swatch shows as selected.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityColorBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemNotification
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBatterySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemCalenderTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemClockTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemNotificationSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemWatchfaceSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView.Direction
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView.Direction.ANGLE_270
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.GradientDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.google.gson.Gson

class ColorActivity : BaseActivity() {
    lateinit var binding: ActivityColorBinding
    /**
     * Solid swatches. Each entry has equal start and end, so a solid color takes the same gradient
     * path with two equal stops.
     */
    lateinit var listColor: MutableList<MyColor>
    /**
     * Gradient swatches, copied by toMutableList into a new list, so the adapter never holds
     * ResourceHelper's list itself.
     */
    lateinit var listColorGradient: MutableList<MyColor>
    lateinit var itemBase: ItemBase
    /**
     * Gradient index of the last tap, kept because GradientDialog's confirm callback receives only
     * the chosen direction, not the position.
     */
    var currentGradientPos = 0

    override fun setSize() {

    }

    override fun binding() {
        binding = ActivityColorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listColor = mutableListOf()
        listColorGradient = ResourceHelper.LIST_GRADIENT_COLOR.toMutableList()
        ResourceHelper.LIST_DEFAULT_COLOR.forEach {
            listColor.add(MyColor(it, it))
        }
        binding.itemPreview.isDrawBackground = false
        // This preview lasts only until setItemMain clears the list.
        val item = ResourceHelper.getListItemWatchLock(this)[2].apply {
            widthPercent = 1f
            posY = 0f
            isCenter = true
        }
        itemBase = item
        binding.itemPreview.listItem.add(item)
        binding.recyclerViewColor.adapter =
            ColorAdapter().apply {
                listItem = listColor
                // One entry per swatch, sized to match listItem, all starting at 0.
                listSelected = MutableList(listColor.size) { 0 }
                itemClick = itemColorSelected
            }
        // With HORIZONTAL orientation the span count is the number of rows, so swatches fill four
        // rows and scroll sideways. The gradient grid below uses three rows.
        binding.recyclerViewColor.layoutManager = GridLayoutManager(this, 4, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerViewGradient.adapter =
            ColorAdapter().apply {
                isGradient = true
                listItem = listColorGradient
                listSelected = MutableList(listColorGradient.size) { 0 }
                itemClick = itemGradientSelected
            }
        binding.recyclerViewGradient.layoutManager = GridLayoutManager(this, 3, LinearLayoutManager.HORIZONTAL, false)

        binding.imgBack.setOnClickListener {
            // setResult with only a code replaces the RESULT_OK intent set earlier, so the caller
            // receives no color extras.
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.imgDone.setOnClickListener {
            // Done only finishes, so the caller gets the result already set: the original colors,
            // or the latest pick.
            finish()
        }

        // Runs last and also sets the first RESULT_OK, so pressing Done without choosing anything
        // returns the element's unchanged colors.
        setItemMain()
    }

    /**
     * Decodes the "item" extra with Gson into the save class that matches "type". It adds one
     * centered preview item that carries those colors and that style, then reports the same colors
     * as the starting result. If no type matches, the preview stays empty and no result is set
     * here.
     */
    private fun setItemMain() {
        binding.itemPreview.listItem.clear()
        val itemJson = intent.getStringExtra("item")
        val type = intent.getStringExtra("type") ?: ""
        if (type.equals("battery", true)) {
            val save = Gson().fromJson(itemJson, ItemBatterySave::class.java)
            binding.itemPreview.listItem.add(ItemBattery().apply {
                startColor = save.startColor
                endColor = save.endColor
                setFolder(this@ColorActivity, save.nameFolder)
                isCenterHeight = true
                isCenter = true
                // Battery is drawn at half width; the other types use 0.9.
                widthPercent = 0.5f
            })
            // Colors are stored as ARGB ints. For opaque red, 0xFFFF0000, toHexString gives
            // "ffff0000", so the result reads "#ffff0000", the #AARRGGBB form that
            // Color.parseColor accepts.
            setResultColor(
                "#" + Integer.toHexString(save.startColor),
                "#" + Integer.toHexString(save.endColor),
                save.direction
            )
        } else if (type.equals("calender", false)) {
            val save = Gson().fromJson(itemJson, ItemCalenderTextSave::class.java)
            binding.itemPreview.listItem.add(ItemCalenderText(this).apply {
                startColor = save.startColor
                endColor = save.endColor
                styleDay = save.styleDay
                isCenterHeight = true
                isCenter = true
                widthPercent = 0.9f
            })
            setResultColor(
                "#" + Integer.toHexString(save.startColor),
                "#" + Integer.toHexString(save.endColor),
                save.direction
            )
        } else if (type.equals("Clock", true)) {
            val save = Gson().fromJson(itemJson, ItemClockTextSave::class.java)
            binding.itemPreview.listItem.add(ItemClockText(this).apply {
                startColor = save.startColor
                endColor = save.endColor
                setStyle(save.styleText)
                isCenterHeight = true
                isCenter = true
                widthPercent = 0.9f
            })
            setResultColor(
                "#" + Integer.toHexString(save.startColor),
                "#" + Integer.toHexString(save.endColor),
                save.direction
            )
        } else if (type.equals("watchface", true)) {
            val save = Gson().fromJson(itemJson, ItemWatchfaceSave::class.java)
            binding.itemPreview.listItem.add(ItemWatchface().apply {
                startColor = save.startColor
                endColor = save.endColor
                setFolder(save.nameFolder, this@ColorActivity)
                isCenterHeight = true
                isCenter = true
                widthPercent = 0.9f
            })
            setResultColor(
                "#" + Integer.toHexString(save.startColor),
                "#" + Integer.toHexString(save.endColor),
                save.direction
            )
        } else if (type.equals("notify", true)) {
            val save = Gson().fromJson(itemJson, ItemNotificationSave::class.java)
            binding.itemPreview.listItem.add(ItemNotification(this).apply {
                startColor = save.startColor
                endColor = save.endColor
                isCenterHeight = true
                isCenter = true
                widthPercent = 0.9f
            })
            setResultColor(
                "#" + Integer.toHexString(save.startColor),
                "#" + Integer.toHexString(save.endColor),
                save.direction
            )
        }
    }


    /**
     * Handles taps in the solid grid. Position 0 is reserved for the picker, so only positions
     * from 1 use listColor directly.
     */
    private val itemColorSelected = object : ItemRecyclerviewClick {
        override fun onClick(pos: Int) {
            // the first entry opens the custom color picker
            if (pos == 0) {
                (binding.recyclerViewColor.adapter as ColorAdapter).setItemSelected(0)
                // The color arrives later through PickColorCallback. It is used for both stops at
                // the default 270 direction, and the gradient highlight is cleared only at that
                // point.
                Common.pickColor(this@ColorActivity, object : PickColorCallback {
                    override fun onPicked(color: String) {
                        setColorToItem(color, color, ANGLE_270.toString())
                        (binding.recyclerViewGradient.adapter as ColorAdapter).setItemSelected(-1)
                    }
                })
            } else {
                (binding.recyclerViewGradient.adapter as ColorAdapter).setItemSelected(-1)
                (binding.recyclerViewColor.adapter as ColorAdapter).setItemSelected(pos)

                // Both stops take start; for these swatches start equals end anyway. For example,
                // tapping position 3 repaints the preview flat in listColor[3] at ANGLE_270.
                setColorToItem(
                    listColor[pos].start,
                    listColor[pos].start,
                    ANGLE_270.toString()
                )
            }
        }
    }

    /**
     * A tap here only opens the dialog. The selection and the preview change only when the dialog
     * confirms.
     */
    private val itemGradientSelected = object : ItemRecyclerviewClick {
        override fun onClick(pos: Int) {
            currentGradientPos = pos
            val gradientDialog = GradientDialog(
                this@ColorActivity,
                Color.parseColor(listColorGradient[pos].start),
                Color.parseColor(listColorGradient[pos].end)
            )
            // Makes the dialog window background transparent, so only the dialog's own layout is
            // drawn.
            gradientDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            gradientDialog.callback = confirmGradientColorCallback
            gradientDialog.show()
        }
    }
    /**
     * Runs when the gradient dialog confirms. It highlights the remembered gradient, clears the
     * solid highlight and applies that gradient's two stops.
     */
    val confirmGradientColorCallback = object : SimpleClick {
        override fun onClick(data: Any) {
            (binding.recyclerViewGradient.adapter as ColorAdapter).setItemSelected(currentGradientPos)
            (binding.recyclerViewColor.adapter as ColorAdapter).setItemSelected(-1)
            val start = listColorGradient[currentGradientPos].start
            val end = listColorGradient[currentGradientPos].end
            // Data that is not a Direction falls back to ANGLE_270. The string is parsed back with
            // Direction.valueOf in setColorToItem, so it must match a constant name.
            setColorToItem(start, end, (data as? Direction ?: ANGLE_270).toString())
        }
    }

    /**
     * Repaints the first preview item, then records the same three values as the result. Color
     * strings go through Color.parseColor, so "#FF0000" becomes 0xFFFF0000, and a string it cannot
     * parse throws before the result changes. A preview item of any other type is left as it is,
     * but the result is still updated.
     */
    internal fun setColorToItem(color1: String, color2: String, direction: String) {
        // Index 0 is the item setItemMain added; the preview holds only that one item.
        val item = binding.itemPreview.listItem[0]
        when (item) {
            is ItemWatchface -> {
                item.startColor = Color.parseColor(color1)
                item.endColor = Color.parseColor(color2)
                item.direction = Direction.valueOf(direction)
                item.isCreateShader = true

            }
            is ItemBattery -> {
                item.startColor = Color.parseColor(color1)
                item.endColor = Color.parseColor(color2)
                item.direction = Direction.valueOf(direction)
                item.isCreateShader = true

            }
            is ItemCalenderText -> {
                item.startColor = Color.parseColor(color1)
                item.endColor = Color.parseColor(color2)
                item.direction = Direction.valueOf(direction)
                item.isCreateShader = true

            }
            is ItemClockText -> {
                item.startColor = Color.parseColor(color1)
                item.endColor = Color.parseColor(color2)
                item.direction = Direction.valueOf(direction)
                item.isCreateShader = true

            }
            is ItemNotification -> {
                item.startColor = Color.parseColor(color1)
                item.endColor = Color.parseColor(color2)
                item.direction = Direction.valueOf(direction)
                item.isCreateShader = true

            }
        }
        setResultColor(color1, color2, direction)
    }

    /**
     * Builds a fresh intent on each call, so only the latest colors reach the caller, under the
     * keys color1, color2 and direction.
     */
    private fun setResultColor(color1: String, color2: String, direction: String) {
        val intent = Intent()
        intent.putExtra("color1", color1)
        intent.putExtra("color2", color2)
        intent.putExtra("direction", direction)
        setResult(RESULT_OK, intent)
    }


}
