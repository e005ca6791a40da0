// Stand-in for the maker's native ad view: shows no ads and stays GONE.
package com.lorbevel.remiads.native_ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ViewNativeAds @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        visibility = GONE
    }

    fun addAds(activity: Activity, show: Boolean, adId: Int) {}

    fun onDestroy() {}
}
