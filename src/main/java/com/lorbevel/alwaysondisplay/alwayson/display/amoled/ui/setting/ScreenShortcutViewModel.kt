/*
 * Holds LiveData for the screen shortcut settings, including timeout, start and end times, and the
 * chosen home button index. It also maps that index to a display name.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScreenShortcutViewModel: ViewModel() {
    var timeout = MutableLiveData<Int>()
    var timeStart = MutableLiveData<String>()
    var timeEnd = MutableLiveData<String>()
    var homeButtonIndex = MutableLiveData<Int>()
    private val listHomeButton = listOf("Android Pie","S9","One UI",
        "Fingerprint","Heart","Bug","Dice","Football","Boxing Glove","Atom","Toilet Paper")

    /**
     * Indices outside 0 to 10 fall back to the first name, so both 11 and -1 return "Android Pie".
     */
    fun handleHomeButton(index:Int): String {
        return if (index in listHomeButton.indices){
            listHomeButton[index]
        }else listHomeButton[0]
    }
}
