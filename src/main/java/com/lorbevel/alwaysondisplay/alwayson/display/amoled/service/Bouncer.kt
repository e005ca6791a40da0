/*
 * Moves each child by speed times elapsed seconds on every animator tick. Where a child would
 * leave the frame on an axis, it flips the direction on that axis and clamps the child to the
 * edge. Per-child unit directions live in a map that drops a child's entry on removal, and ticks
 * run only while the view is attached to a window.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.service

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * A frame whose children drift at a fixed speed in pixels per second and bounce off its edges.
 */
class Bouncer(context: Context) : FrameLayout(context) {

    private var speed = 150f
    /**
     * Unit vectors per child, mutated in place on a bounce so the map entry stays current.
     */
    private val directions = HashMap<View, PointF>()
    private val animator = TimeAnimator().apply {
        // deltaTime is in milliseconds; a 16 ms frame at speed 150 moves a child 2.4 px along its
        // direction.
        setTimeListener { _, _, deltaTime -> step(deltaTime / 1000f) }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    private fun step(seconds: Float) {
        if (width == 0 || height == 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child wider than the frame gets maxX 0, so it is pinned at x 0.
            val maxX = (width - child.width).coerceAtLeast(0).toFloat()
            val maxY = (height - child.height).coerceAtLeast(0).toFloat()
            // A child starts at a random place, heading in a random direction.
            val d = directions.getOrPut(child) {
                child.x = Random.nextFloat() * maxX
                child.y = Random.nextFloat() * maxY
                val angle = Random.nextDouble(2 * Math.PI)
                PointF(cos(angle).toFloat(), sin(angle).toFloat())
            }
            var x = child.x + d.x * speed * seconds
            var y = child.y + d.y * speed * seconds
            if (x < 0 || x > maxX) {
                d.x = -d.x
                x = x.coerceIn(0f, maxX)
            }
            if (y < 0 || y > maxY) {
                d.y = -d.y
                y = y.coerceIn(0f, maxY)
            }
            child.x = x
            child.y = y
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        directions.remove(child)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
