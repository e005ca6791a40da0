/*
 * Bundles one saved theme: the background source and its type, a typeface name, an optional saved
 * setting for each item kind, and a premium flag.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

/**
 * Item settings default to null when a theme has no such item, and name defaults to "Custom" when
 * none is passed.
 */
data class ItemTheme(
    var name: String = "Custom",
    val urlBackground: String,
    val typeBackground: String,
    val typefaceName: String,
    val itemBatterySave: ItemBatterySave? = null,
    val itemCalenderSave: ItemCalenderSave? = null,
    val itemCalenderTextSave: ItemCalenderTextSave? = null,
    val itemClockTextSave: ItemClockTextSave? = null,
    val itemImageSave: ItemImageSave? = null,
    val itemNotificationSave: ItemNotificationSave? = null,
    val itemWatchfaceSave: ItemWatchfaceSave? = null,
    val itemClockImageSave: ItemClockImageSave? = null,
    val isPremium: Boolean = false,
)
