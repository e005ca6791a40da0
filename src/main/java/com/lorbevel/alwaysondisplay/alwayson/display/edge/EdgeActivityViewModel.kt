/*
 * Holds the icon groups as LiveData, kept across configuration changes by ViewModel.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemData

class EdgeActivityViewModel : ViewModel() {
    val listItemData = MutableLiveData<List<ItemData>>()
}
