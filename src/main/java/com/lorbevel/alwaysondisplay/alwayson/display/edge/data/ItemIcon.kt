package com.lorbevel.alwaysondisplay.alwayson.display.edge.data

/** One border icon: SVG path data drawn in a square viewport of [viewport] units. */
data class ItemIcon(val name: String? = null, val pathData: String? = null, val viewport: Float = 24f)
