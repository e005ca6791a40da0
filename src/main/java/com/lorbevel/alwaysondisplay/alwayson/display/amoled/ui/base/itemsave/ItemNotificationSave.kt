/*
 * Holds the saved settings of a notification item: an item count, a two-color gradient with its
 * direction, and the type ItemType.TypeNotify.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemNotificationSave(
    var countItem: Int,
    var startColor: Int,
    var endColor: Int,
    var direction: String
) : ItemBaseSave() {
    override fun getItemType(): ItemType
        = ItemType.TypeNotify
}
