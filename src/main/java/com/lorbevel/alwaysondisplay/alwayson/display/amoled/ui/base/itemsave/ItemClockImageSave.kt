/*
 * Saved clock item keeping only an asset folder name; a plain class, so no generated equals or
 * copy.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

class ItemClockImageSave(val nameFolder: String): ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeClock
    }
}
