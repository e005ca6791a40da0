/*
 * Holds the saved settings of a watchface item, a folder name plus a two-color gradient with its
 * direction, and reports its type as ItemType.TypeClock.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemWatchfaceSave(
    var nameFolder: String,
    var startColor: Int,
    var endColor: Int,
    var direction: String
) : ItemBaseSave() {
    override fun getItemType(): ItemType
        = ItemType.TypeClock
}
