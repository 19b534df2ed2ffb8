/*
 * Calls onLoadMore when a downward scroll brings the last visible item within 5 of the end. The
 * loading flag then blocks further calls until the item count grows.
 */
package com.app.foodmandu.util.customView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the list is scrolled down to its last few items. */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {
    private var previousTotalItemCount = 0
    var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val totalItemCount = manager.itemCount
        // A shrinking count means the list was reset, and loading stays true only when the list is
        // now empty.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        // Growth in the item count means the requested page has arrived, which clears loading.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 20 items, a last visible position of 15 gives 15 + 5 ≥ 20, so the next page is
        // requested.
        if (!loading && dy > 0 && manager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true
            onLoadMore()
        }
    }

    abstract fun onLoadMore()

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }
}
