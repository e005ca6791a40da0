/*
 * Holds placement and display fields shared by every saved item; each subclass adds its own data
 * and item type.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemType

abstract class ItemBaseSave {
    /**
     * Subclass data classes build equals and copy only from constructor parameters, so these
     * fields are not compared.
     */
    var posX = 0f
    var posY = 0f
    var brightness = 100
    var widthPercent = 1f
    var ratio = 1f
    var isCenter = false
    var isCenterHeight = false
    abstract fun getItemType(): ItemType
}
