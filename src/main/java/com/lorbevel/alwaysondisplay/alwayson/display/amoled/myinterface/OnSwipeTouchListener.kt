/*
 * Turns raw touch events on a view into swipe, tap, long-press, double-tap and home-zone callbacks
 * on a TouchResult. onTouch first does its own bookkeeping: it records the start point and
 * per-move deltas, and after lift it posts a delayed runnable. It then passes the event to a
 * GestureDetector, whose inner listener locks the drag to one axis and reports the live drag
 * distance. A swipe is decided by onFling, which also clears flagScroll. When no fling comes, the
 * runnable decides it from dragDistance 100 ms after ACTION_UP and sends onTouchUp 250 ms later,
 * unless a new ACTION_DOWN removes it first.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

class OnSwipeTouchListener(
    ctx: Context,
    private val touchResult: TouchResult
) : View.OnTouchListener {
    /**
     * Axis the current drag is locked to; onDown sets NULL, meaning not yet decided.
     */
    enum class VectorTouch {
        NULL, HORIZONTAL, VERTICAL
    }

    private val gestureDetector: GestureDetector
    /**
     * Last raw position, updated on ACTION_DOWN and on every ACTION_MOVE, so disX and disY hold
     * only the latest move's delta.
     */
    private var oldX = 0f
    private var oldY = 0f
    private var disX = 0f
    private var disY = 0f
    /**
     * Total displacement in pixels along the locked axis must exceed this for onFling to count a
     * swipe; otherwise it gives onCancel.
     */
    val SWIPE_THRESHOLD = 100
    private var status: VectorTouch? = null
    /**
     * Set by onScroll and cleared on ACTION_DOWN and in onFling; if still set when the runnable
     * first runs, the runnable decides the swipe.
     */
    private var flagScroll = false
    private val handler: Handler
    private val runnable: Runnable
    private var flagTapUp = false
    /**
     * Signed displacement from the down point along the locked axis; positive means right or down.
     */
    private var dragDistance = 0f
    var touchScrollEna: TouchScrollEna? = null

    interface TouchResult {
        fun onSwipeLeft()
        fun onSwipeRight()
        fun onSwipeUp()
        fun onSwipeBottom()
        fun onDoubleTap()
        fun onCancel() {}
        fun onClick() {}
        fun onLongClick() {}
        fun onTouchUp() {}
        fun onMoveHorizontal(x: Float) {}
        fun onMoveVertical(y: Float) {}
        fun onHomeClick()
    }

    interface TouchScrollEna {
        fun onScrollEna()
    }

    private var w = 0 //screen width, reference for the swipe distance
    /**
     * Side of the bottom-centred home zone as a fraction of width; with width 1080 the zone is 150
     * px square, x from 465 to 615.
     */
    private var sizeHomeButton = 0.1388889f
    private var width = 0
    private var height = 0

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
        handler = Handler(Looper.getMainLooper())
        w = Common.screenWidth
        width = Common.screenWidth
        height = Common.screenHeight
        // The first run classifies a drag that got no fling: vertical needs more than w/4 and
        // horizontal more than w/2, using Int division, so for w = 1080 that is 270 and 540 px.
        runnable = object : Runnable {
            override fun run() {
                if (!flagTapUp) {
                    flagTapUp = true
                    // Reposting makes the second run, 250 ms later, the one that calls onTouchUp.
                    handler.postDelayed(this, 250)
                    // Skipped when no scroll happened or when onFling has already cleared the flag
                    // and reported the result.
                    if (flagScroll)
                        if (status == VectorTouch.VERTICAL) {
                            if (dragDistance > w / 4)
                                touchResult.onSwipeBottom()
                            else if (dragDistance < -w / 4)
                                touchResult.onSwipeUp()
                            else touchResult.onCancel()
                        } else {
                            if (dragDistance > w / 2)
                                touchResult.onSwipeRight()
                            else if (dragDistance < -w / 2)
                                touchResult.onSwipeLeft()
                            else touchResult.onCancel()
                        }
                } else
                    touchResult.onTouchUp()
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // A press inside the home zone calls onHomeClick and returns false before reaching the
            // detector, so none of the drag state below is reset.
            MotionEvent.ACTION_DOWN -> if (width * (1 - sizeHomeButton) / 2 <= event.x && event.x <= width * (1 + sizeHomeButton) / 2 && height - width * sizeHomeButton <= event.y && event.y <= height) {
                touchResult.onHomeClick()
                return false
            }
            else {
                flagTapUp = false
                // Removing the pending runnable stops a previous gesture's swipe or onTouchUp from
                // firing during the new one.
                handler.removeCallbacks(runnable)
                oldX = event.rawX
                oldY = event.rawY
                flagScroll = false
                dragDistance = 0f
            }
            // The posted runnable runs only after this call has handed ACTION_UP to the detector,
            // where onFling may clear flagScroll.
            MotionEvent.ACTION_UP -> handler.postDelayed(runnable, 100)
            MotionEvent.ACTION_MOVE -> {
                // Delta since the previous event only; onFling uses its sign to reject a drag
                // whose finger reversed at the end.
                disX = event.rawX - oldX
                disY = event.rawY - oldY
                oldX = event.rawX
                oldY = event.rawY
            }
            else -> {}
        }
        // This runs after the bookkeeping above, so events past this y limit still update state
        // and post the runnable, but they are neither consumed nor given to the detector.
        if (event.y > Common.screenHeight + Common.getStatusHeight(v.context) - Common.navigationBarHeight(
                v.context
            )
        ) return false
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            e1 ?: return false
            // Until an axis locks, every scroll event notifies touchScrollEna and marks the
            // gesture as a scroll.
            if (status == VectorTouch.NULL) {
                if (touchScrollEna != null) {
                    touchScrollEna!!.onScrollEna()
                }
                flagScroll = true
                val xCheck = e2.rawX - e1.rawX
                val yCheck = e2.rawY - e1.rawY
                // The axis locks once movement from the down point exceeds 11 px on either axis; a
                // tie such as 20 by 20 px goes to HORIZONTAL.
                if (Math.abs(xCheck) > TOUCH_OVER || Math.abs(yCheck) > TOUCH_OVER) {
                    status =
                        if (Math.abs(yCheck) > Math.abs(xCheck)) VectorTouch.VERTICAL else VectorTouch.HORIZONTAL
                }
            } else if (status == VectorTouch.VERTICAL) {
                // Uses the distance from the down point rather than distanceY, so listeners get
                // the whole drag.
                dragDistance = e2.rawY - e1.rawY
                touchResult.onMoveVertical(dragDistance)
            } else {
                dragDistance = e2.rawX - e1.rawX
                touchResult.onMoveHorizontal(dragDistance)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            if (touchScrollEna != null) {
                touchScrollEna!!.onScrollEna()
            }
            touchResult.onLongClick()
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            e1 ?: return false
            // Clearing the flag keeps the post-lift runnable from judging this gesture a second
            // time.
            flagScroll = false
            if (status == VectorTouch.HORIZONTAL) {
                val distanceX = e2.rawX - e1.rawX
                if (Math.abs(distanceX) > SWIPE_THRESHOLD) {
                    if (distanceX > 0) {
                        // The last move must point the same way as the whole drag: 300 px right
                        // ending with a -5 px move gives onCancel.
                        if (disX >= 0) touchResult.onSwipeRight()
                        else touchResult.onCancel()
                    } else {
                        if (disX <= 0) touchResult.onSwipeLeft()
                        else touchResult.onCancel()
                    }
                } else {
                    touchResult.onCancel()
                    return false
                }
            } else if (status == VectorTouch.VERTICAL) {
                val distanceY = e2.rawY - e1.rawY
                if (Math.abs(distanceY) > SWIPE_THRESHOLD) {
                    if (distanceY > 0) {
                        if (disY >= 0) touchResult.onSwipeBottom()
                        else touchResult.onCancel()
                    } else {
                        if (disY <= 0) touchResult.onSwipeUp()
                        else touchResult.onCancel()
                    }
                } else {
                    touchResult.onCancel()
                    return false
                }
            } else {
                // A fling with no locked axis is reported as onCancel.
                touchResult.onCancel()
                return false
            }

            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            touchResult.onDoubleTap()
            return super.onDoubleTap(e)
        }

        /**
         * The detector fires this only after the double-tap timeout passes with no second tap, so
         * a double tap never also gives onClick.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            touchResult.onClick()
            return super.onSingleTapConfirmed(e)
        }

        /**
         * Returning true makes onTouch consume ACTION_DOWN, so the view keeps receiving the rest
         * of the gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            status = VectorTouch.NULL
            return true
        }
    }

    companion object {
        private const val TOUCH_OVER = 11
    }
}
