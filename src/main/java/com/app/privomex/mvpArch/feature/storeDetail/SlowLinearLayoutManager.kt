/*
 * Makes RecyclerView smooth scrolls run through a LinearSmoothScroller built on each call, which
 * smoothScrollToPosition aims at the requested position and hands to startSmoothScroll.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SlowLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Each call builds its own scroller, which takes the RecyclerView's context to read
        // display metrics for its scroll speed.
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateTimeForScrolling(dx: Int): Int {
                return super.calculateTimeForScrolling(dx)
            }
        }
        // Set the target before starting, because starting a scroller with no target position
        // throws.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
