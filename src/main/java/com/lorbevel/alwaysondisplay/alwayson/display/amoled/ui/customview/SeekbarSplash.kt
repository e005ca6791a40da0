/*
 * Draws a pill-shaped progress bar: a stroked rounded outline inset by margin, a filled rounded
 * bar whose length follows progress, and the value as white text such as "42%". Sizes come from
 * sdp dimensions read once in init. Colour and style are reset on every draw because the same
 * paint serves the outline, the fill and the text.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper

class SeekbarSplash : View {


    /**
     * Treated as a percentage of the inner track width; 0 gives a fill of zero length, since right
     * then equals margin plus padding.
     */
    var progress = 0
    private val paint = Paint()
    private val rectF: RectF = RectF()
    private val rectText: Rect = Rect()
    private var isCheck: Boolean = false
    private var margin = 0f
    private var padding = 0f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = ResourcesCompat.getColor(resources, R.color.color_green_light, null)
        margin = resources.getDimension(com.intuit.sdp.R.dimen._3sdp)
        padding = resources.getDimension(com.intuit.sdp.R.dimen._2sdp)
        paint.strokeWidth = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
        paint.typeface = ResourcesCompat.getFont(context, R.font.nunito_bold)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isCheck) {
            isCheck = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.let {
            // A width of zero means the view has not been laid out yet, so drawing is skipped.
            if (width == 0) {
                return
            }
            paint.color = ResourcesCompat.getColor(resources, R.color.color_green_light, null)
            paint.style = Paint.Style.STROKE
            rectF.set(margin, margin, width.toFloat() - margin, height.toFloat() - margin)
            // A corner radius of half the height rounds both ends into semicircles.
            it.drawRoundRect(rectF, height.toFloat() / 2, height.toFloat() / 2, paint)

            paint.style = Paint.Style.FILL
            // The fill starts at margin+padding and covers progress percent of the width left
            // after both insets; with width 200, margin 6, padding 4 and progress 50, right is 10
            // + 50 × 180 / 100 = 100.
            val right = margin+padding + progress * (width.toFloat() - padding*2-margin*2) / 100
            rectF.set(margin+padding, margin+padding, +right, height.toFloat() - padding-margin)
            it.drawRoundRect(
                rectF,
                height.toFloat() / 2 - padding,
                height.toFloat() / 2 - padding,
                paint
            )

            val txt = "$progress%"
            paint.color = Color.WHITE

            // The text is fitted by DrawHelper.drawRectTextFit into the band from 7/18 to 11/18 of
            // the height, across the full width.
            rectText.set(0, height * 7 / 18, width, height * 11 / 18)
            DrawHelper.drawRectTextFit(it, paint, Paint.Align.CENTER, txt, rectText)

        }

    }
}
