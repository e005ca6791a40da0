/*
 * Holds one observable action index per gesture and turns an index into the action's display name.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GesturesViewModel : ViewModel() {
    private val listAction =
        listOf("Off", "Turn The Screen On", "Show Sketch Pad", "Toggle Flashlight", "Camera")

    var actionDoubleTab = MutableLiveData<Int>()
    var actionSwipeDown = MutableLiveData<Int>()
    var actionSwipeUp = MutableLiveData<Int>()
    var actionSwipeRight = MutableLiveData<Int>()
    var actionSwipeLeft = MutableLiveData<Int>()
    fun getStringActionByIndex(index: Int): String {
        if (index >= 0 && index < listAction.size) {
            return listAction[index]
        }
        // Any index outside 0–4, such as -1 or 7, falls back to "Off", while 3 gives "Toggle
        // Flashlight".
        return listAction[0]
    }
}
