/*
 * Callbacks to select or delete a colour by position, or pick one.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge

interface ItemColorEdgeClick {
    fun onClick(pos: Int)
    fun onDelete(pos: Int)
    fun onPickColor()
}
