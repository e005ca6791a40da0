/*
 * Holds the state of the background picker: two lists of asset image URLs, one for AOD backgrounds
 * and one for wallpapers, plus the chosen type, the chosen URL and the selected position in each
 * list. setupData fills both lists from asset folders. The click handlers then record a choice
 * from one list and set the other list's position to -1, so only one list holds a selection at a
 * time. Clicking a position above 0 before setupData has run indexes an empty list.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class BackgroundViewModel : ViewModel() {
    var type = MutableLiveData<TypeBackground>()
    var url = MutableLiveData<String>()

    var listURLWallpaper = MutableLiveData<MutableList<String>>()
    var listURLAOD = MutableLiveData<MutableList<String>>()
    var itemClickListener = MutableLiveData<ItemRecyclerviewClick>()
    var tempPos = MutableLiveData<Int>()

    /**
     * Only holds a key string; nothing in this class reads or changes it.
     */
    var tab: String = MySharedPref.LIST_UNLOCK_WALLPAPER

    var posAOD = MutableLiveData<Int>()
    var posWallpaper = MutableLiveData<Int>()

    init {
        // Both lists start empty and non-null, so the let blocks in the click handlers always run,
        // even before setupData.
        listURLWallpaper.value = mutableListOf<String>()
        listURLAOD.value = mutableListOf<String>()
    }

    fun setupData(context: Context) {
        // The empty entry at index 0 stands for "no background"
        listURLAOD.value = ResourceHelper.getListNameInAsset(context, "background")
            .map { "file:///android_asset/background/$it" }.toMutableList().apply {
                // Inserting at index 0 shifts every asset URL up by one, so the first file in the
                // folder sits at position 1.
                add(0, "")
            }
        listURLWallpaper.value = ResourceHelper.getListNameInAsset(context, "wallpaper")
            .map { "file:///android_asset/wallpaper/$it" }.toMutableList().apply {
                add(0, "")
            }
    }

    fun onClickWallpaper(pos: Int) {
        // Position 0 yields the same empty URL that the list holds at index 0, and the type is
        // still set to the wallpaper kind.
        if (pos == 0) {
            type.value = TypeBackground.TypeWallpaper
            url.value = ""
        } else {
            listURLWallpaper.value?.let {
                type.value = TypeBackground.TypeWallpaper
                // Throws if pos is not below the list size, for example when setupData has not
                // filled the list yet.
                url.value = it[pos]
            }
        }

        posWallpaper.value = pos
        // -1 clears the AOD selection; the adapter's setItemSelected treats -1 as nothing
        // selected.
        posAOD.value = -1
    }

    fun onClickAOD(pos: Int) {
        if (pos == 0) {
            type.value = TypeBackground.TypeAOD
            url.value = ""
        } else {
            listURLAOD.value?.let {
                type.value = TypeBackground.TypeAOD
                url.value = it[pos]
            }
        }
        // Mirrors onClickWallpaper: the AOD position is stored and the wallpaper selection is
        // cleared with -1.
        posAOD.value = pos
        posWallpaper.value = -1
    }

}
