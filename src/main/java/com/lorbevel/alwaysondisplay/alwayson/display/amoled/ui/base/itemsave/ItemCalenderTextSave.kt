/*
 * Saved text date item with gradient colours and a string direction; styleDay is 5 when omitted;
 * reports TypeDate.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemCalenderTextSave(
    var startColor: Int,
    var endColor: Int,
    var direction: String,
    var styleDay: Int = 5
) : ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeDate
    }
}
