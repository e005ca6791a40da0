// Stand-in for the maker's ad library splash: loads no ads and ends the splash once, posted to the main looper.
package com.lorbevel.remiads

import android.app.Activity
import android.os.Handler
import android.os.Looper

class SplashController(activity: Activity, private val onEnd: () -> Unit) {
    private var loaded = false

    fun loadAds() {
        if (loaded) return
        loaded = true
        Handler(Looper.getMainLooper()).post { onEnd() }
    }

    fun onResume() {}

    fun onPause() {}
}
