/*
 * Single-method callback that hands a picked colour back as a string.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor

interface PickColorCallback {
    fun onPicked(color: String)
}
