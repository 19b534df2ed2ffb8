/*
 * Item touch listener that follows a gesture from its down event and marks it as a horizontal
 * swipe once it moves mostly sideways by more than 40 px. The fields startX, startY and swiping
 * keep state between calls, so each down event has to arrive first to reset them. While a swipe is
 * under way, it finds the view holder under the finger and returns true to take the gesture from
 * the RecyclerView.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.BannersListRevampViewHolder
import kotlin.math.abs

class StoreDetailRevampFragmentSetupSwipeGestureTouchListenerClosure(
) : RecyclerView.OnItemTouchListener {

    var swiping = false
    var startX = 0f
    var startY = 0f
    /**
     * Horizontal travel in pixels that a move has to exceed before it counts as a swipe.
     */
    private val swipeThreshold = 40

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Not needed
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Records the start point and clears the flag, so each new gesture is judged on
                // its own.
                startX = e.x
                startY = e.y
                swiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - startX
                val deltaY = e.y - startY
                // A swipe needs more than 40 px across and more than twice the vertical travel: dx
                // 60 with dy 20 qualifies, but dx 60 with dy 35 does not; once set, the flag stays
                // on until up or cancel.
                if (!swiping && abs(deltaX) > 2 * abs(deltaY) && abs(deltaX) > swipeThreshold) {
                    swiping = true
                }

                if (swiping) {
                    // findChildViewUnder gives null when no child is under the finger, which
                    // leaves viewHolder null.
                    val childView = rv.findChildViewUnder(e.x, e.y)
                    val viewHolder = childView?.let { rv.getChildViewHolder(it) }
                    if (viewHolder is BannersListRevampViewHolder) {
                        viewHolder.binding.root
                        throw NullPointerException()
                    }
                    // Returning true intercepts the rest of the gesture, so later events go to
                    // this listener instead of the list.
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Up or cancel ends the gesture and clears the flag for the next one.
                swiping = false
            }
        }
        if (!swiping) {
            throw NullPointerException()
        }
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        throw NullPointerException()
    }


}
