package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

/**
 * Draws text scaled to fill a box: the paint's text size is set so that the widest line fits the
 * width and all lines fit the height, and the block is centred vertically.
 */
object DrawHelper {
    private const val REF_SIZE = 100f
    private const val LINE_GAP = 0.2f
    private val bounds = Rect()

    fun drawRectTextFit(canvas: Canvas, paint: Paint, text: String, rect: Rect) {
        drawRectTextFit(canvas, paint, Paint.Align.CENTER, text, rect)
    }

    fun drawRectTextFit(canvas: Canvas, paint: Paint, align: Paint.Align, text: String, rect: Rect) {
        drawLines(canvas, paint, paint, align, listOf(text), RectF(rect), 0f)
    }

    fun drawRectTextFit(
        canvas: Canvas, paint: Paint, text: String,
        left: Float, top: Float, right: Float, bottom: Float
    ) {
        drawLines(canvas, paint, paint, Paint.Align.CENTER, listOf(text), RectF(left, top, right, bottom), 0f)
    }

    /** Lines split at "\n", one text size for all, spaced apart. */
    fun drawRect2LineTextFit(canvas: Canvas, paint: Paint, align: Paint.Align, text: String, rect: Rect) {
        drawLines(canvas, paint, paint, align, text.split("\n"), RectF(rect), LINE_GAP)
    }

    /** Like drawRect2LineTextFit, but the lines touch, for a tight block of digits. */
    fun drawRectTextSpecial(canvas: Canvas, paint: Paint, align: Paint.Align, text: String, rect: Rect) {
        drawLines(canvas, paint, paint, align, text.split("\n"), RectF(rect), 0f)
    }

    /**
     * The first line is drawn with [subPaint], the others with [paint]; with [createShader] the
     * paint gets a top-to-bottom gradient from [startColor] to [endColor] over the box.
     */
    fun drawRectMultiLineTextFitColor(
        canvas: Canvas, paint: Paint, align: Paint.Align, text: String, rect: Rect,
        subPaint: Paint, createShader: Boolean, startColor: Int, endColor: Int
    ) {
        if (createShader) {
            paint.shader = LinearGradient(
                0f, rect.top.toFloat(), 0f, rect.bottom.toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP
            )
        }
        drawLines(canvas, paint, subPaint, align, text.split("\n"), RectF(rect), LINE_GAP)
    }

    /** Centre-crop: the bitmap scaled to cover the whole canvas, keeping its aspect ratio. */
    fun createRect(bitmap: Bitmap, canvas: Canvas): RectF {
        val scale = maxOf(
            canvas.width / bitmap.width.toFloat(),
            canvas.height / bitmap.height.toFloat()
        )
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = (canvas.width - w) / 2
        val top = (canvas.height - h) / 2
        return RectF(left, top, left + w, top + h)
    }

    private fun drawLines(
        canvas: Canvas, paint: Paint, firstPaint: Paint, align: Paint.Align,
        lines: List<String>, rect: RectF, gap: Float
    ) {
        if (lines.all { it.isEmpty() } || rect.width() <= 0f || rect.height() <= 0f) return
        paint.textSize = REF_SIZE
        var maxWidth = 0f
        var top = 0
        var bottom = 0
        for (line in lines) {
            maxWidth = maxOf(maxWidth, paint.measureText(line))
            paint.getTextBounds(line, 0, line.length, bounds)
            top = minOf(top, bounds.top)
            bottom = maxOf(bottom, bounds.bottom)
        }
        val lineHeight = maxOf(bottom - top, 1).toFloat()
        val step = lineHeight * (1 + gap)
        val blockHeight = step * lines.size - lineHeight * gap
        val scale = minOf(rect.width() / maxOf(maxWidth, 1f), rect.height() / blockHeight)
        val x = when (align) {
            Paint.Align.LEFT -> rect.left
            Paint.Align.RIGHT -> rect.right
            else -> rect.centerX()
        }
        var y = rect.centerY() - blockHeight * scale / 2 - top * scale
        for ((i, line) in lines.withIndex()) {
            val p = if (i == 0) firstPaint else paint
            p.textSize = REF_SIZE * scale
            p.textAlign = align
            canvas.drawText(line, x, y, p)
            y += step * scale
        }
    }
}
