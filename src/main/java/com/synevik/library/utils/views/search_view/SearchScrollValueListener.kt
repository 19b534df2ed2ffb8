/*
 * Reports a RecyclerView's scroll as a Boolean: true once net downward scroll exceeds threshold,
 * and false once net upward scroll exceeds it or whenever the first item is visible.
 */
package com.synevik.library.utils.views.search_view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SearchScrollValueListener(
    private val threshold: Float,
    private val callback: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    private var accumulatedDy = 0f

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Any layout manager other than LinearLayoutManager makes this cast throw.
        val lm = (recyclerView.layoutManager as LinearLayoutManager)
        val isFirstItemVisible = lm.findFirstVisibleItemPosition() == 0

        // While item 0 is visible, false is sent on every scroll event and the running sum is not
        // reset.
        if (isFirstItemVisible) {
            callback(false)
        } else {
            when {
                dy > 0 -> {
                    accumulatedDy += dy
                    // With threshold 100, dy of 60 then 50 sums to 110, so true fires and the sum
                    // resets.
                    if (accumulatedDy > threshold) {
                        accumulatedDy = 0f
                        callback(true)
                    }
                }
                else -> {
                    accumulatedDy += dy
                    if (accumulatedDy < -threshold) {
                        callback(false)
                        accumulatedDy = 0f
                    }
                }
            }
        }
    }
}
