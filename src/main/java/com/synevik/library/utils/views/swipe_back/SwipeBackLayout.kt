/*
 * Lets the user drag the first child away from dragEdge and close the screen. A touch is
 * intercepted once it has moved past the touch slop in that direction, and then the child follows
 * the finger. On release, a pull longer than a third of the layout's height (top and bottom edges)
 * or width (left and right edges) finishes the hosting Activity. Otherwise, or when the gesture is
 * cancelled, the child animates back into place.
 */
package com.synevik.library.utils.views.swipe_back

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.ui.banner.TouchDispatcher

/**
 * A layout whose content can be dragged away from [dragEdge] to close the screen. A scrollable
 * child given to [setScrollChild] turns the pull off while the user scrolls it the other way.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    var dragEdge = DragEdge.TOP

    @JvmField
    var lastY = 0f

    @JvmField
    var newY = 0f

    @JvmField
    var offsetY = 0f

    @JvmField
    var lastX = 0f

    @JvmField
    var offsetX = 0f

    private var enablePullToBack = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    fun setEnablePullToBack(enable: Boolean) {
        enablePullToBack = enable
    }

    fun setScrollChild(view: View) {
        view.setOnTouchListener(TouchDispatcher(this, 3))
    }

    /**
     * Positive when the finger moves away from the edge. For TOP, a touch that went down at y=100
     * and is now at y=160 gives 60, while moving toward the edge gives a negative value.
     */
    private fun dragDistance(event: MotionEvent): Float = when (dragEdge) {
        DragEdge.TOP -> event.rawY - downY
        DragEdge.BOTTOM -> downY - event.rawY
        DragEdge.LEFT -> event.rawX - downX
        DragEdge.RIGHT -> downX - event.rawX
    }

    /**
     * Only ACTION_DOWN clears isDragging, so once a move passes the slop the rest of that gesture
     * is taken from the children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with a slop of 24 px a 20 px pull stays with the child, while a 30
                // px pull starts the drag.
                if (enablePullToBack && dragDistance(event) > touchSlop) isDragging = true
            }
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return false
        // Clamped at 0 so that dragging back past the starting point leaves the content in place
        // instead of pushing it toward the edge.
        val distance = dragDistance(event).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> moveContent(content, distance)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                val size = if (dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM) height else width
                // With TOP and a height of 1200, the release must be more than 400 px away; a
                // cancel never finishes, whatever the distance.
                if (event.actionMasked == MotionEvent.ACTION_UP && distance > size / 3f) {
                    (context as? Activity)?.finish()
                } else {
                    content.animate().translationX(0f).translationY(0f).start()
                }
            }
        }
        // True for every event so the rest of the gesture keeps arriving here.
        return true
    }

    private fun moveContent(content: View, distance: Float) {
        when (dragEdge) {
            DragEdge.TOP -> content.translationY = distance
            DragEdge.BOTTOM -> content.translationY = -distance
            DragEdge.LEFT -> content.translationX = distance
            DragEdge.RIGHT -> content.translationX = -distance
        }
    }
}
