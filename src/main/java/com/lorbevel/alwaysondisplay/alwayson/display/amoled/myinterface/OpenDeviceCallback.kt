/*
 * Callback with one argument-free method, onOpen, for its caller.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

interface OpenDeviceCallback {
    fun onOpen()
}
