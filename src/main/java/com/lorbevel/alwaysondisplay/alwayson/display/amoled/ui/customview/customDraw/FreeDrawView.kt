/*
 * Records finger strokes as paths, each with a paint built at touch-down from the current colour,
 * alpha and width, so later setPaintColor calls affect only new strokes. Finished strokes go into
 * strokes; undoLast and redoLast move them between strokes and undone, and any new stroke empties
 * undone. Each change to those lists reports both counts to the count listener and redraws.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.customDraw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R

/**
 * A board drawn on with the finger. Each stroke keeps the paint it was started with; undone
 * strokes can be redone until a new stroke is drawn. resizeBehaviour: 0 clears, 1 scales the
 * strokes to the new size, 2 (default) keeps them as they are.
 */
class FreeDrawView : View {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = mutableListOf<Stroke>()
    private val undone = mutableListOf<Stroke>()
    /**
     * The stroke under the finger; it is drawn but not yet in strokes, so it cannot be undone
     * until the finger lifts.
     */
    private var current: Stroke? = null
    /**
     * Position of the previous touch event, used as the curve's control point on the next move.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var strokeColor = Color.BLACK
    private var strokeAlpha = 255
    private var strokeWidth = 0f
    private var resizeMode = 2
    private var pathDrawnListener: PathDrawnListener? = null
    private var countListener: PathRedoUndoCountChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FreeDrawView)
        strokeColor = a.getColor(R.styleable.FreeDrawView_paintColor, Color.BLACK)
        strokeAlpha = a.getInt(R.styleable.FreeDrawView_paintAlpha, 255)
        strokeWidth = a.getDimension(
            R.styleable.FreeDrawView_paintWidth, 4 * resources.displayMetrics.density
        )
        resizeMode = a.getInt(R.styleable.FreeDrawView_resizeBehaviour, 2)
        a.recycle()
    }

    fun setPaintColor(color: Int) {
        strokeColor = color
    }

    fun setOnPathDrawnListener(listener: PathDrawnListener?) {
        pathDrawnListener = listener
    }

    fun setPathRedoUndoCountChangeListener(listener: PathRedoUndoCountChangeListener?) {
        countListener = listener
    }

    fun undoLast() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.lastIndex))
        changed()
    }

    fun redoLast() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.lastIndex))
        changed()
    }

    fun clearDraw() {
        strokes.clear()
        undone.clear()
        changed()
    }

    private fun changed() {
        countListener?.onUndoCountChanged(strokes.size)
        countListener?.onRedoCountChanged(undone.size)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                    color = strokeColor
                    // Alpha is set after the colour because setting the colour also sets alpha;
                    // the configured alpha therefore overrides the colour's own.
                    alpha = strokeAlpha
                    strokeWidth = this@FreeDrawView.strokeWidth
                }
                current = Stroke(Path().apply { moveTo(x, y) }, paint)
                pathDrawnListener?.onPathStart()
            }
            // Curving through the previous point to the midpoint between it and this one smooths
            // the line: moving from (0,0) to (10,0) ends the segment at (5,0).
            MotionEvent.ACTION_MOVE -> current?.path?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.let {
                    // The last bit, from the final midpoint to the lift point, is drawn straight.
                    it.path.lineTo(x, y)
                    strokes.add(it)
                    // A new stroke makes the undone ones unreachable, so redo stops.
                    undone.clear()
                    changed()
                }
                current = null
                // Reported on every lift or cancel, whether or not a stroke was recorded.
                pathDrawnListener?.onNewPathDrawn()
            }
        }
        lastX = x
        lastY = y
        invalidate()
        // Consuming every event keeps the whole gesture coming to this view.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first layout, from zero size, keeps the strokes as they are.
        if (oldw == 0 || oldh == 0) return
        when (resizeMode) {
            0 -> clearDraw()
            1 -> {
                // E.g. growing from 500x800 to 1000x800 scales by 2 across and 1 down; undone
                // strokes are scaled too so a redo fits, but stroke widths and a stroke in
                // progress are not.
                val m = Matrix().apply { setScale(w.toFloat() / oldw, h.toFloat() / oldh) }
                (strokes + undone).forEach { it.path.transform(m) }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
        current?.let { canvas.drawPath(it.path, it.paint) }
    }
}
