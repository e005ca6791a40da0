/*
 * Strokes an edge-lighting outline around the view and animates its colours. When myItem or the
 * size changes, it rebuilds the stroke width, the outline path, the optional icon effect and the
 * gradient shader, in that order. After that, onDraw only moves the shader through a local matrix:
 * it rotates a sweep gradient about the centre, or slides a repeating linear gradient by one
 * colour cycle per 360 degrees of phase. Frames keep coming only between startAnim and stopAnim,
 * because each drawn frame posts the next.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.lorbevel.alwaysondisplay.alwayson.display.edge.VectorDrawableCreator
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.MyItem
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/** Draws the animated edge-lighting border of [myItem] around the view, on a transparent background. */
open class PreviewNoBg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val w: Int get() = width
    val h: Int get() = height

    /**
     * Setting a new item rebuilds everything. Editing fields of the current item needs an explicit
     * updateBorder, updateIcon or changeColor call, except for style, which onDraw notices on its
     * own.
     */
    var myItem = MyItem()
        set(value) {
            field = value
            updateBorder()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val border = Path()
    private val shaderMatrix = Matrix()
    private var shaderStyle = -1
    /**
     * One full colour cycle of the linear gradient, as a vector. Sliding the repeated gradient by
     * this vector leaves it unchanged, so the loop at 360 degrees has no jump.
     */
    private var cycleX = 0f
    private var cycleY = 0f
    private var phase = 0f
    private var lastFrame = 0L
    private var running = false

    fun startAnim() {
        running = true
        // 0 means no frame yet, so the next onDraw only records the time and does not add the
        // whole gap since the last run to phase.
        lastFrame = 0L
        invalidate()
    }

    fun stopAnim() {
        running = false
    }

    /** Rebuilds the border path and its icon for the current sizes and screen type. */
    fun updateBorder() {
        paint.strokeWidth = myItem.stroke
        buildBorder()
        updateIcon()
    }

    /** Applies the picked icon: stamped along the border, or a plain line when there is none. */
    fun updateIcon() {
        val size = myItem.stroke
        // Stamps the icon every stroke*1.2 px, centred on the path and turned with it; e.g. stroke
        // 15 gives a 15 px icon every 18 px. A null icon clears the effect.
        paint.pathEffect = myItem.itemIcon?.let {
            PathDashPathEffect(VectorDrawableCreator.getPath(it, size), size * 1.2f, 0f, PathDashPathEffect.Style.ROTATE)
        }
        changeColor()
    }

    fun changeColor() {
        buildShader()
        invalidate()
    }

    fun onChangeStyle() = changeColor()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBorder()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0) return
        if (shaderStyle != myItem.style) buildShader()
        // With anim 5, a 16 ms frame adds 16*0.036*6 ≈ 3.5 degrees, which is a full turn in about
        // 1.7 s.
        val now = SystemClock.uptimeMillis()
        // 36 degrees a second per speed step, so speed 0 still moves slowly
        if (running && lastFrame != 0L) phase = (phase + (now - lastFrame) * 0.036f * (myItem.anim + 1)) % 360f
        lastFrame = now
        val turn = if (myItem.isReverse) -phase else phase
        // A linear gradient slides by the phase's share of one cycle; e.g. phase 90 shifts it by a
        // quarter of (cycleX, cycleY).
        if (shaderStyle == 0) shaderMatrix.setRotate(turn, width / 2f, height / 2f)
        else shaderMatrix.setTranslate(cycleX * turn / 360f, cycleY * turn / 360f)
        paint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawPath(border, paint)
        if (running) postInvalidateOnAnimation()
    }

    private fun buildShader() {
        shaderStyle = myItem.style
        // The style is recorded even when there is no size, so onDraw does not retry;
        // onSizeChanged builds the shader instead.
        if (width == 0) return
        val colors = myItem.arrColor.ifEmpty { listOf(Color.WHITE) }
        // The first colour is repeated at the end so that the two ends meet without a seam, e.g.
        // red, blue becomes red, blue, red.
        val loop = (colors + colors[0]).toIntArray()
        paint.shader = if (shaderStyle == 0) {
            SweepGradient(width / 2f, height / 2f, loop, null)
        } else {
            val angle = Math.toRadians(ANGLES.getOrElse(myItem.linearStyle) { 0 }.toDouble())
            val length = max(width, height).toFloat()
            cycleX = (cos(angle) * length).toFloat()
            // The minus is there because screen y grows downward. The default linearStyle 4 is 270
            // degrees, which gives (0, length), a gradient from top to bottom.
            cycleY = (-sin(angle) * length).toFloat()
            LinearGradient(0f, 0f, cycleX, cycleY, loop, null, Shader.TileMode.REPEAT)
        }
    }

    private fun buildBorder() {
        border.reset()
        if (width == 0) return
        val item = myItem
        val s = item.stroke / 2
        val left = s
        val top = s
        val right = width - s
        val bottom = height - s
        val cx = width / 2f
        // Corners run clockwise on screen from the top left, and any notch or cut corners are
        // inserted along the top edge before the top right.
        val corners = mutableListOf(Corner(left, top, item.rTop.toFloat()))
        when (item.typeScreen) {
            1 -> {
                val xTop = item.xTop / 2f
                val xBot = item.xBot / 2f
                val y = top + item.height
                corners += Corner(cx - xTop, top, item.raTop.toFloat())
                corners += Corner(cx - xBot, y, item.raBot.toFloat())
                corners += Corner(cx + xBot, y, item.raBot.toFloat())
                corners += Corner(cx + xTop, top, item.raTop.toFloat())
            }
            3 -> {
                val half = item.wInf / 2f
                val y = top + half
                corners += Corner(cx - half, top, half / 2)
                // With the default wInf 160 (half 80), the lower corners ask for radius 80, but
                // the 80 px sides clamp them to 40. Otherwise a single centre corner forms a V.
                if (item.isInfinityType) {
                    corners += Corner(cx - half, y, half)
                    corners += Corner(cx + half, y, half)
                } else {
                    corners += Corner(cx, y, half / 4)
                }
                corners += Corner(cx + half, top, half / 2)
            }
        }
        corners += Corner(right, top, item.rTop.toFloat())
        corners += Corner(right, bottom, item.rBot.toFloat())
        corners += Corner(left, bottom, item.rBot.toFloat())
        addRoundPolygon(corners)
        if (item.typeScreen == 2) {
            val x = item.xc.toFloat()
            val y = item.yc.toFloat()
            if (item.isHoleType) {
                border.addCircle(x, y, item.wc.toFloat(), Path.Direction.CW)
            } else {
                val r = min(item.wc, item.hc) / 2f
                border.addRoundRect(x - item.wc / 2f, y - item.hc / 2f, x + item.wc / 2f, y + item.hc / 2f, r, r, Path.Direction.CW)
            }
        }
    }

    /** A closed polygon whose corners are rounded by their radius, at most half of each side. */
    private fun addRoundPolygon(corners: List<Corner>) {
        val first = corners[0]
        val last = corners.last()
        // Starting halfway along the closing edge means no corner begins or ends the path, so
        // every corner gets its curve.
        border.moveTo((first.x + last.x) / 2, (first.y + last.y) / 2)
        corners.forEachIndexed { i, p ->
            val a = corners[(i + corners.size - 1) % corners.size]
            val b = corners[(i + 1) % corners.size]
            val da = hypot(a.x - p.x, a.y - p.y)
            val db = hypot(b.x - p.x, b.y - p.y)
            // Capping the radius at half of each neighbouring side keeps two roundings from
            // overlapping. A repeated point gives 0 and a plain line, which also avoids dividing
            // by zero.
            val r = minOf(p.r, da / 2, db / 2)
            if (r <= 0f) {
                border.lineTo(p.x, p.y)
            } else {
                val x1 = p.x + (a.x - p.x) * r / da
                val y1 = p.y + (a.y - p.y) * r / da
                val x2 = p.x + (b.x - p.x) * r / db
                val y2 = p.y + (b.y - p.y) * r / db
                border.lineTo(x1, y1)
                // Control points placed 55% of the way to the corner approximate a circular arc.
                // For example, corner (0,0) between (0,100) and (100,0) with r 60 runs from (0,60)
                // via (0,27) and (27,0) to (60,0).
                border.cubicTo(x1 + (p.x - x1) * ARC, y1 + (p.y - y1) * ARC, x2 + (p.x - x2) * ARC, y2 + (p.y - y2) * ARC, x2, y2)
            }
        }
        border.close()
    }

    private class Corner(val x: Float, val y: Float, val r: Float)

    companion object {
        /** Gradient angle (degrees, counter-clockwise from left-to-right) for each linearStyle 0..7. */
        private val ANGLES = intArrayOf(315, 225, 180, 45, 270, 90, 0, 135)
        private const val ARC = 0.55f
    }
}
