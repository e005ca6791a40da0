/*
 * Draws a round colour swatch: a circle filled with the first entry of listColor, or with a
 * mirrored linear gradient across all entries when isGradient is on, plus the img_color_selected
 * drawable over its centre when isSelectedColor is true. Each onDraw first lets createShader put a
 * gradient on the shared paint or clear it, then paints the circle and overlay with that paint.
 * changeDirection is the one path that both changes the gradient angle and forces a rebuild.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import kotlin.math.min

class CircleColorView : View {


    /**
     * The chosen value goes to Common.generate2point, whose returned rectangle supplies the
     * gradient's start point (left, top) and end point (right, bottom).
     */
    enum class Direction {
        ANGLE_270,
        ANGLE_315,
        ANGLE_0,
        ANGLE_45,
        ANGLE_90,
        ANGLE_135,
        ANGLE_180,
        ANGLE_225

    }

    var isGradient = false
    var isSelectedColor = false
    /**
     * Starts true so that the first draw with a non-zero width builds the gradient.
     */
    var isCreateView = true
    /**
     * Must hold at least one colour, because onDraw reads listColor[0] on every pass.
     */
    var listColor: MutableList<Int> = mutableListOf(Color.GREEN)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var direction = Direction.ANGLE_270
    var rect = RectF()
    private var bitmap: Bitmap? = null


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        bitmap = BitmapFactory.decodeResource(
            this.resources, R.drawable.img_color_selected
        )
    }


    fun changeDirection(direction: Direction) {
        this.direction = direction
        this.isCreateView = true
        invalidate()
    }


    private fun createShader() {
        // The gradient is rebuilt only while isCreateView is true; changeDirection sets it.
        // Editing listColor or isGradient directly does not rebuild the gradient unless
        // isCreateView is also set to true. A solid colour or gradient mode off clears it.
        if (isCreateView && listColor.size > 1 && isGradient) {
            val listColorInt = IntArray(listColor.size)
            for (i in listColorInt.indices) {
                listColorInt[i] = listColor[i]
            }
            // The width is passed for both sides, so the gradient's points are worked out over a
            // square as wide as the view.
            val p = Common.generate2point(direction, width.toFloat(), width.toFloat())
            val gradient = LinearGradient(
                p.left,
                p.top,
                p.right,
                p.bottom,
                listColorInt,
                null,
                Shader.TileMode.MIRROR
            )
            paint.shader = gradient
            isCreateView = false
        } else if (listColor.size < 2 || !isGradient) {
            paint.shader = null
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width > 0) {
            createShader()
        }

        paint.color = listColor[0]

        // The radius is half the shorter side, so a view that is not square still gets a whole
        // circle, centred.
        canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, min(width, height).toFloat()/2, paint)

        if (bitmap != null && isSelectedColor) {
            // The overlay box is half the width wide and tall and centred on the view; for a 100
            // by 120 view it runs from 25,35 to 75,85.
            rect.set(width.toFloat() / 4, (height.toFloat() / 2 - width.toFloat() / 4)
                    , width
                .toFloat() * 3 / 4, (height.toFloat() / 2 + (width.toFloat() / 4)))
            canvas.drawBitmap(bitmap!!, null, rect, paint)
        }
    }
}
