/*
 * Holds the list of installed apps that NotificationActivity loads, so it survives configuration
 * changes.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.content.pm.ApplicationInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationViewModel: ViewModel() {
    var listAppInfo = MutableLiveData<List<ApplicationInfo>>()
}
