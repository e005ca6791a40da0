// Stand-in for the maker's full-screen ad manager: shows no ads and runs the next step at once.
package com.lorbevel.remiads.ads

import android.app.Activity

object FullManager {
    fun getInstance() = this

    fun showAds(activity: Activity, next: () -> Unit) = next()

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}
}
