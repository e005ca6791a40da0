/*
 * Maps each ItemType to its label. The when has no else branch, so adding an ItemType constant
 * will not compile until it gets a case here.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

fun getTypeString(type: ItemType): String {
    return when (type) {
        ItemType.TypeSticker -> {
            "sticker"
        }
        ItemType.TypeClock -> {
            "Clock"
        }
        ItemType.TypeDate -> {
            "date"
        }
        ItemType.TypeBattery -> {
            "battery"
        }
        ItemType.TypeNotify -> {
            "notification"
        }
    }
}
