/*
 * Receives a theme tap as a category name plus item string, and a separate more action.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home

interface ItemCategoryClick {
    fun onItemClick(nameCategory: String, nameItem: String)
    fun onMoreClick()
}
