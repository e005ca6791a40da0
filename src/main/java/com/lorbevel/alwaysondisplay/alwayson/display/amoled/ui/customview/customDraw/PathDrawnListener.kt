/*
 * Callbacks for the start of a finger stroke and its completion.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw

interface PathDrawnListener {
    fun onNewPathDrawn()

    fun onPathStart()
}
