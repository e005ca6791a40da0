/*
 * Saved text clock with gradient colours, string direction, a style number and a typeface name,
 * reported as TypeClock.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemClockTextSave(
    var startColor: Int,
    var endColor: Int,
    var direction: String,
    var styleText: Int,
    var typefaceName: String
) : ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeClock
    }
}
