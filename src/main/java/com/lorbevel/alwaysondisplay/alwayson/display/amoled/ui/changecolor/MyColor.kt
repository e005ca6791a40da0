package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor

/**
 * Two colour strings for Color.parseColor; a plain colour has start equal to end.
 */
data class MyColor(val start: String, val end: String)
