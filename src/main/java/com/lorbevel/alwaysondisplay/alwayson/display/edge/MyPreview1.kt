package com.lorbevel.alwaysondisplay.alwayson.display.edge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.lorbevel.alwaysondisplay.alwayson.display.edge.customview.PreviewNoBg

/** The editor's full-screen preview: the border over a black screen, always animating. */
class MyPreview1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreviewNoBg(context, attrs) {
    init {
        setBackgroundColor(Color.BLACK)
        startAnim()
    }
}
