/*
 * A saved category: its name and its list of ItemTheme entries.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme

data class ItemCategorySave(val category_name: String, val list_theme: List<ItemTheme>)
