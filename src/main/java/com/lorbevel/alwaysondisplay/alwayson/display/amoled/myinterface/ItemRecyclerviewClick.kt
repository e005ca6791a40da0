/*
 * Single-method callback that receives a clicked position as an Int.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

interface ItemRecyclerviewClick {
    fun onClick(pos: Int)
}
