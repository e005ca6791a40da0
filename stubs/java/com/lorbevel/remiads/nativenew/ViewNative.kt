// Stand-in for the maker's newer native ad view: shows no ads and stays GONE.
package com.lorbevel.remiads.nativenew

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ViewNative @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        visibility = GONE
    }
}
