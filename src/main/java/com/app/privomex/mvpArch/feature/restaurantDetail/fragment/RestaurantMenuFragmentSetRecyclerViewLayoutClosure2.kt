/*
 * Pages items from the fragment's full list into its displayed list on each recycler view layout
 * pass until both lists are the same size. Each pass advances the page counter, appends the next
 * slice and tells the adapter which range was inserted. Once everything is shown, the listener
 * removes itself and, if a target position is set, posts a delayed action one second later.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import android.view.ViewTreeObserver
import kotlin.math.min
import runnables.DelayedFragmentAction

class RestaurantMenuFragmentSetRecyclerViewLayoutClosure2(
    private val fragment: RestaurantMenuFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (fragment.allItems.isEmpty()) return

        if (fragment.allItems.size != fragment.displayedItems.size) {
            fragment.currentPage++
            val start = fragment.displayedItems.size
            // For example, with a page size of 10, the counter now at 3, 25 items and 20 shown,
            // the end is min(30, 25) = 25, so items 20 to 24 are added.
            val end = min(fragment.currentPage * fragment.pageSize, fragment.allItems.size)
            if (start < end) {
                fragment.displayedItems.addAll(fragment.allItems.subList(start, end))
                fragment.adapter?.notifyItemRangeInserted(start, end - start)
            } else if (start > fragment.allItems.size) {
            }
            if (fragment.displayedItems.size == fragment.allItems.size) {
                fragment.binding?.recyclerView?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(this)
                if (fragment.targetPosition >= 0) {
                    fragment.binding?.recyclerView?.postDelayed(
                        DelayedFragmentAction(fragment, 2),
                        1000L
                    )
                }
            }
        } else {
            // The lists already match, so nothing is left to page in and the listener detaches on
            // its first call.
            fragment.binding?.recyclerView?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(this)
            if (fragment.targetPosition >= 0) {
                fragment.binding?.recyclerView?.postDelayed(
                    DelayedFragmentAction(fragment, 1),
                    1000L
                )
            }
        }
    }
}
