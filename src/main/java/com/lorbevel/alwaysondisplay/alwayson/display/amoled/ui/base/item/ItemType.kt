/*
 * Lists the kinds of items; ItemNotification reports TypeNotify.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

enum class ItemType() {
    TypeSticker,
    TypeClock,
    TypeDate,
    TypeBattery,
    TypeNotify
}
