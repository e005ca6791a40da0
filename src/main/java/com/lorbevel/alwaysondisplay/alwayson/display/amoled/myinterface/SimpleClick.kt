package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

/**
 * The payload is untyped, so implementers must check and cast it.
 */
interface SimpleClick {
    fun onClick(data:Any)
}
