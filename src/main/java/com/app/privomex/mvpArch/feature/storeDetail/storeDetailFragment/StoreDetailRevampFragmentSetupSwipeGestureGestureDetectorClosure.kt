/*
 * Fling listener that checks whether a finished fling was mainly horizontal. A fling that fails
 * the check, or that has no start event, returns false and is not consumed.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.view.GestureDetector
import android.view.MotionEvent

class StoreDetailRevampFragmentSetupSwipeGestureGestureDetectorClosure: GestureDetector.SimpleOnGestureListener() {

    private val SWIPE_THRESHOLD = 0
    private val SWIPE_VELOCITY_THRESHOLD = 0

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without the down event there is no start point to measure from.
        if (e1 == null) return false

        val deltaX = e2.x - e1.x
        val deltaY = e2.y - e1.y
        val swipeWidth = Math.abs(deltaX)
        val swipeHeight = Math.abs(deltaY)

        // Horizontal travel must be more than twice the vertical: 120 px across with 50 px down
        // passes, while 120 px across with 70 px down does not.
        if (swipeWidth > swipeHeight * 2 &&
            swipeWidth > SWIPE_THRESHOLD &&
            Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
        ) {
            // A positive deltaX means the finger moved right, and a negative one means it moved
            // left.
            if (deltaX > 0) {
                throw NullPointerException()
            } else {
                throw NullPointerException()
            }
        }

        return false
    }
}
