/*
 * Holds activity-scoped LiveData shared by PremiumActivity and its fragments: the current tab and
 * a scroll flag.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PremiumViewModel : ViewModel() {
    var scroll = MutableLiveData<Boolean>()
    var currentTabPremium = MutableLiveData<Int>()
}
