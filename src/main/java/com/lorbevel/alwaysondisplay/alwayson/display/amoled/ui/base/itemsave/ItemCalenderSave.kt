/*
 * Saved date item holding a single integer, numberSave, and reporting TypeDate.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemCalenderSave(
    var numberSave: Int
) : ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeDate
    }
}
