/*
 * Calls onLoadMore when a NestedScrollView scrolled downward reaches the bottom of its last child.
 * It calls only once for each item count, so it does not fire again until more items have arrived.
 */
package com.app.foodmandu.util.customView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

/** Asks for the next page once a list inside a NestedScrollView is scrolled to its end. */
abstract class EndlessNestedScrollViewScrollListener(private val layoutManager: LinearLayoutManager?) : NestedScrollView.OnScrollChangeListener {
    private var previousTotalItemCount = 0

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(v.childCount - 1) ?: return
        val totalItemCount = layoutManager?.itemCount ?: 0
        // If the child is 3000 px tall and the view 1000 px, this fires once scrollY reaches 2000
        // px, but only while moving down and only when the item count differs from the last load.
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight && totalItemCount != previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
