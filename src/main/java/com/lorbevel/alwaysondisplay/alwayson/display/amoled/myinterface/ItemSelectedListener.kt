/*
 * Callback pair reporting a chosen or a deleted ItemBase, either possibly null.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase

interface ItemSelectedListener {
    fun onItem(itemBase: ItemBase?)
    fun onDelete(itemBase: ItemBase?)
}
