/*
 * Hides the home screen's floating action while the list scrolls. It schedules the fragment's
 * homeCallback on the fragment's handler to run timeoutMs after the last movement that counted.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeFragmentObserveScrollViewClosure(private val homeFragment: HomeFragment) : RecyclerView.OnScrollListener() {
    private var lastScrollOffset: Int = 0
    private var hasPendingScroll: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val callback = homeFragment.homeCallback
        super.onScrolled(recyclerView, dx, dy)
        val scrollOffset: Int = recyclerView.computeVerticalScrollOffset()
        // Only moves of more than 5 pixels count. From a recorded 100, an offset of 104 does
        // nothing, while 107 hides the action, records 107 and restarts the timer.
        if (Math.abs(scrollOffset - lastScrollOffset) > 5) {
            hasPendingScroll = true
            lastScrollOffset = scrollOffset
            homeFragment.binding?.activeAction?.visibility = View.GONE
            homeFragment.handler?.removeCallbacks(callback)
        }
        if (hasPendingScroll) {
            homeFragment.handler?.removeCallbacks(callback)
            homeFragment.handler?.postDelayed(
                callback,
                homeFragment.timeoutMs
            )
            hasPendingScroll = false
        }
    }
}
