/*
 * Advances the first ViewPager among its direct children by one page on a timer, wrapping from the
 * last page back to the first. startAutoCycle posts cycleTask, which then re-posts itself every
 * sliderDuration ms. A touch stops the cycle and, when autoRecover is set, restarts it 6 s later.
 * Detaching removes both tasks.
 */
package com.app.foodmandu.util

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager

/*
* Banner slider: cycles the pages of the ViewPager it holds on its own
* */
class SliderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var sliderDuration = 4000L
    private var cycling = false
    private var autoRecover = true

    private val cycleTask = object : Runnable {
        override fun run() {
            moveNextPosition()
            postDelayed(this, sliderDuration)
        }
    }

    /**
     * A restart uses sliderDuration as both the first delay and the period.
     */
    private val recoverTask = Runnable { startAutoCycle(sliderDuration, sliderDuration, autoRecover) }

    fun startAutoCycle(delay: Long, duration: Long, autoRecover: Boolean) {
        // Both tasks are removed before posting, so calling this repeatedly never leaves two
        // cycles running.
        removeCallbacks(cycleTask)
        removeCallbacks(recoverTask)
        sliderDuration = duration
        this.autoRecover = autoRecover
        cycling = true
        postDelayed(cycleTask, delay)
    }

    fun stopAutoCycle() {
        removeCallbacks(cycleTask)
        removeCallbacks(recoverTask)
        cycling = false
    }

    fun moveNextPosition() {
        // With no ViewPager child, or an empty adapter, a tick does nothing but the cycle keeps
        // going.
        val pager = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ViewPager>().firstOrNull() ?: return
        val count = pager.adapter?.count ?: 0
        if (count > 0) {
            // With 3 pages and the current page at 2, (2 + 1) % 3 moves the pager back to page 0.
            pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
    }

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent): Boolean {
        // Only the first touch-down while cycling stops the cycle, and the event still goes on to
        // the children.
        if (cycling && ev.action == android.view.MotionEvent.ACTION_DOWN) {
            stopAutoCycle()
            if (autoRecover) postDelayed(recoverTask, 6000L)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(cycleTask)
        removeCallbacks(recoverTask)
        super.onDetachedFromWindow()
    }
}
