/*
 * Holds fixed presets for the display screens: drawable id lists, hex colour palettes and integer
 * lists, plus builders that create item objects in a set order and colour each one from a palette
 * by its index. The remaining methods read asset folder names or parse bundled JSON raw resources
 * with Gson into theme and category models, returning an empty list or null when anything fails.
 * The builders' loop bounds are tied to the palette sizes, so shortening a palette or widening a
 * loop can throw IndexOutOfBoundsException. The object keeps no mutable state; every list is
 * read-only or freshly built on each call.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.ItemCategorySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalender
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.MyColor
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

object ResourceHelper {
    val LIST_HOME_BUTTON = listOf(
        R.drawable.ic_button_home,
        R.drawable.ic_home_s9,
        R.drawable.ic_home_one_ui,
        R.drawable.ic_home_finger,
        R.drawable.ic_home_heart,
        R.drawable.ic_home_bug,
        R.drawable.ic_home_dice,
        R.drawable.ic_home_football,
        R.drawable.ic_home_boxing,
        R.drawable.ic_home_atom,
        R.drawable.ic_home_toilet_paper,
    )

    /**
     * Fourteen entries, indices 0 to 13; getListItemWatchLock reads every index, while
     * getListItemClockText reads only indices 0 through 5.
     */
    val LIST_DEFAULT_CLOCK_COLOR = listOf(
        "#FFFFFF",
        "#FFEB3A",
        "#8479FF",
        "#FF8C05",
        "#86FF4E",
        "#FF4566",
        "#129BFF",
        "#A1A1A1",
        "#FFC700",
        "#CBFF36",
        "#FF5050",
        "#5EEA64",
        "#FF8CED",
        "#3CB9FF"
    )

    /**
     * Twenty entries, but the shown builders read only indices 1 through 7 (i + 1 for i in 0..6),
     * so index 0 is never reached from this object.
     */
    val LIST_DEFAULT_COLOR = listOf(
        "#FFFFFF",
        "#FFFFFF",
        "#00E0FF",
        "#129BFF",
        "#14FF00",
        "#50FF76",
        "#5226FF",
        "#86FF4E",
        "#8850FF",
        "#9EFFF9",
        "#CBFF36",
        "#D6C8FF",
        "#EC0101",
        "#F73F52",
        "#FD2EB3",
        "#FF5C00",
        "#FF8C05",
        "#FFC700",
        "#FFEB3A",
        "#FFFA8E",
    )
    /**
     * Each MyColor takes two hex strings in the same format as the palettes above.
     */
    val LIST_GRADIENT_COLOR = listOf(
        MyColor("#00FF87", "#60EFFF"),
        MyColor("#0061FF", "#60EFFF"),
        MyColor("#FF1B6B", "#45CAFF"),
        MyColor("#40C9FF", "#E81CFF"),
        MyColor("#FF930F", "#FFF95B"),
        MyColor("#FF0F7B", "#F89B29"),
        MyColor("#696EFF", "#F8ACFF"),
        MyColor("#A9FF68", "#FF8989"),
        MyColor("#FF5858", "#FFC8C8"),
        MyColor("#595CFF", "#C6F8FF"),
        MyColor("#FFA585", "#FFEDA0"),
        MyColor("#9BF8F4", "#6F7BF7"),
        MyColor("#F9C58D", "#F492F0"),
        MyColor("#F9B16E", "#F68080"),
        MyColor("#E9D022", "#E60B09"),
        MyColor("#1DE5E2", "#B488F7"),
        MyColor("#07C8CF", "#4FE570"),
        MyColor("#5294F6", "#21E49E"),
        MyColor("#5D48FF", "#B95CE4"),
        MyColor("#60CDF6", "#60F6ED"),
        MyColor("#5D48FF", "#B95CE4"),
    )
    val LIST_PREMIUM_WATCHFACE = listOf(3, 6, 7, 16, 21)
    val LIST_PREMIUM_DATE_STYLE = listOf(8, 9, 10, 11)
    val LIST_PREMIUM_BATTERY = listOf(-1, 3)
    val LIST_PREMIUM_FONT = listOf(-1, 3, 5, 6, 8)
    val LIST_PREMIUM_AOD = listOf(-1, 3, 4, 5, 9, 10, 12, 13)
    val LIST_PREMIUM_WALLPAPER = listOf(-1, 3, 4, 5, 6)
    val LIST_PKG_APP = listOf(
        "com.google.android.gm",
    )


    /**
     * Returns 8 items: a default ItemBattery first, then seven with folders item0 to item6 and a
     * solid colour, since start and end are the same. For example, i = 2 gives folder "item2" and
     * LIST_DEFAULT_COLOR[3], "#129BFF".
     */
    fun getListItemBattery(context: Context): MutableList<ItemBattery> {
        val list = mutableListOf<ItemBattery>()
        list.add(ItemBattery())
        for (i in 0..6) {
            val item = ItemBattery()
            item.setFolder(context, "item$i")
            item.startColor = Color.parseColor(LIST_DEFAULT_COLOR[i + 1])
            item.endColor = Color.parseColor(LIST_DEFAULT_COLOR[i + 1])
            item.isCreateShader = true
            list.add(item)
        }
        return list
    }

    /**
     * Unlike the other builders, this one adds no default leading item. It makes exactly 14 watch
     * faces, folders item0 to item13, each with a solid colour from the clock palette at the same
     * index, so the loop bound must match that palette's last index.
     */
    fun getListItemWatchLock(context: Context): MutableList<ItemWatchface> {
        val list = mutableListOf<ItemWatchface>()
        for (i in 0..13) {
            val item = ItemWatchface().apply {
                startColor = Color.parseColor(LIST_DEFAULT_CLOCK_COLOR[i])
                endColor = Color.parseColor(LIST_DEFAULT_CLOCK_COLOR[i])
                setFolder("item$i", context)
            }
            list.add(item)
        }
        return list
    }

    /**
     * Returns 8 items: a default one, then styleDay 0 to 6, each with a solid colour taken one
     * palette slot ahead. For example, styleDay 0 uses index 1, "#FFFFFF".
     */
    fun getListItemTextCalender(context: Context): MutableList<ItemCalenderText> {
        val list = mutableListOf<ItemCalenderText>()
        list.add(ItemCalenderText(context))
        for (i in 0..6) {
            val item = ItemCalenderText(context).apply {
                this.startColor = Color.parseColor(LIST_DEFAULT_COLOR[i + 1])
                endColor = Color.parseColor(LIST_DEFAULT_COLOR[i + 1])
                this.styleDay = i
            }
            list.add(item)
        }
        return list
    }

    /**
     * Four hand-tuned presets whose numberSave values 0 to 3 match their list positions.
     * "#00000000" is fully transparent in parseColor's #AARRGGBB form, so the first two presets
     * draw no normal or unselected background fill.
     */
    fun getListItemCalender(context: Context): MutableList<ItemCalender> {
        val list = mutableListOf<ItemCalender>()
        list.add(ItemCalender(context).apply {
            this.colorTitle = Color.parseColor("#FFFFFF")
            this.colorBackgroundNormal = Color.parseColor("#00000000")
            this.colorBackgroundUnselect = Color.parseColor("#00000000")
            this.colorBackgroundSelected = Color.parseColor("#589C5F")
            this.colorNormal = Color.parseColor("#CCCCCC")
            this.colorSelected = Color.parseColor("#CCCCCC")
            this.showGid = false
            this.strokeBackground = true
            this.backgroundRadius = 0.5f
            this.numberSave = 0
        })
        list.add(ItemCalender(context).apply {
            this.colorTitle = Color.parseColor("#F93B3B")
            this.colorBackgroundNormal = Color.parseColor("#00000000")
            this.colorBackgroundUnselect = Color.parseColor("#00000000")
            this.colorBackgroundSelected = Color.parseColor("#F93B3B")
            this.colorNormal = Color.parseColor("#F93B3B")
            this.colorSelected = Color.parseColor("#000000")
            this.showGid = true
            this.backgroundRadius = 0f
            this.numberSave = 1
        })
        list.add(ItemCalender(context).apply {
            this.colorTitle = Color.parseColor("#3B9EF9")
            this.colorBackgroundNormal = Color.parseColor("#3B9EF9")
            // An eight-digit value carries an alpha byte, so this unselected background is a
            // partly transparent version of the normal background colour.
            this.colorBackgroundUnselect = Color.parseColor("#993B9EF9")
            this.colorBackgroundSelected = Color.parseColor("#F9B13B")
            this.colorNormal = Color.parseColor("#191919")
            this.colorSelected = Color.parseColor("#191919")
            this.showGid = false
            this.backgroundRadius = 0.125f
            // The !! throws if the font cannot be loaded, and nothing in this method catches it,
            // so the whole list build fails.
            this.typefaceNormal =
                ResourcesCompat.getFont(context, R.font.mohave_regular)!!
            this.typefaceTitle =
                ResourcesCompat.getFont(context, R.font.mohave_regular)!!
            this.numberSave = 2
        })

        list.add(ItemCalender(context).apply {
            this.colorTitle = Color.parseColor("#84DA17")
            this.colorBackgroundNormal = Color.parseColor("#84DA17")
            this.colorBackgroundUnselect = Color.parseColor("#5D5D6D")
            this.colorBackgroundSelected = Color.parseColor("#84DA17")
            this.colorNormal = Color.parseColor("#84DA17")
            this.colorSelected = Color.parseColor("#191919")
            this.colorUnselect = Color.parseColor("#5D5D6D")
            this.showGid = false
            this.strokeBackground = true
            this.backgroundRadius = 0.5f
            this.numberSave = 3
        })
        return list
    }

    /**
     * Lists the entry names under an asset path. Any failure, including a null listing turned into
     * an exception by !!, yields an empty list instead of throwing.
     */
    fun getListNameInAsset(context: Context, path: String): MutableList<String> {
        return try {
            context.assets.list(path)!!.toMutableList()
        } catch (e: Exception) {
            mutableListOf()
        }.apply {
            // Sorting only happens with two or more names, using the key Common.getNumberInString
            // returns for each name. If the sort throws, the exception is dropped and the names
            // are still returned.
            if (size > 1) {
                try {
                    sortBy { Common.getNumberInString(it) }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns 6 items: a default one, then styles 0 to 4, each centred with a two-colour gradient
     * from clock palette index i to i + 1. For example, i = 4 runs from "#86FF4E" to "#FF4566", so
     * index 5 is the highest one read.
     */
    fun getListItemClockText(context: Context): MutableList<ItemClockText> {
        val list = mutableListOf<ItemClockText>()
        list.add(ItemClockText(context))
        for (i in 0..4) {
            list.add(ItemClockText(context).apply {
                this.isCenter = true
                this.setStyle(i)
                this.startColor = Color.parseColor(LIST_DEFAULT_CLOCK_COLOR[i])
                this.endColor = Color.parseColor(LIST_DEFAULT_CLOCK_COLOR[i + 1])
            })
        }
        return list
    }

    /**
     * Reads the bundled item_theme raw resource as UTF-8 text and maps it onto one ItemTheme. A
     * missing resource, a read error or malformed JSON all end in null rather than an exception.
     */
    fun getTestThemeDownload(context: Context): ItemTheme? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.item_theme)
            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            // use closes the resource stream even when reading fails; the reader only wraps that
            // stream, so closing it is enough.
            inputStream.use { stream ->
                val reader =
                    BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
                var n: Int
                // read returns the number of chars filled, or -1 at the end, so only the first n
                // chars are written; the last chunk may fill less than the 1024-char buffer.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            val jsonString = writer.toString()
            Gson().fromJson(jsonString, ItemTheme::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the same read loop as getTestThemeDownload, but the list_theme JSON must be a top-level
     * array; any other shape makes Gson throw, and the method returns null.
     */
    fun getListTestThemeDownload(context: Context): List<ItemTheme>? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.list_theme)
            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            inputStream.use { stream ->
                val reader =
                    BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            val jsonString = writer.toString()
            Gson().fromJson(jsonString, Array<ItemTheme>::class.java).toList()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the total raw resource the same way and parses an ItemCategorySave array. The read
     * loop is repeated in all three JSON loaders, so a change to how resources are read has to be
     * made in each one.
     */
    fun getListTestCategoryDownload(context: Context): List<ItemCategorySave>? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.total)
            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            inputStream.use { stream ->
                val reader =
                    BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            val jsonString = writer.toString()
            Gson().fromJson(jsonString, Array<ItemCategorySave>::class.java).toList()
        } catch (e: Exception) {
            null
        }
    }
}
