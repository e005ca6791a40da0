package com.lorbevel.alwaysondisplay.alwayson.display.edge.data

/** A named group of border icons, as listed in assets data/my_data.json. */
data class ItemData(val name: String? = null, val icons: MutableList<ItemIcon>? = null)
