/*
 * Saved battery item: gradient colours, direction kept as a string, and an asset folder name,
 * reported as TypeBattery.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemBatterySave(
    val startColor: Int,
    val endColor: Int,
    val nameFolder: String,
    val direction:String) : ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeBattery
    }

}
