/*
 * Single-method callback that receives a progress value as an Int.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

interface SeekbarCallback {
    fun onProgress(progress: Int)
}
