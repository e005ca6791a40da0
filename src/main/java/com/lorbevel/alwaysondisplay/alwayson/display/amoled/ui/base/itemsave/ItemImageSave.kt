/*
 * Saved sticker item holding a nullable image URL string; reports TypeSticker.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

data class ItemImageSave(var urlImage: String?) : ItemBaseSave() {
    override fun getItemType(): ItemType {
        return ItemType.TypeSticker
    }
}
