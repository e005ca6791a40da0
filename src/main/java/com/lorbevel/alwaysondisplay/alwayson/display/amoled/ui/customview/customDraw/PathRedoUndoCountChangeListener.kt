/*
 * Receives the undo and redo counts after each change in history.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw

interface PathRedoUndoCountChangeListener {
    fun onUndoCountChanged(undoCount: Int)

    fun onRedoCountChanged(redoCount: Int)
}
