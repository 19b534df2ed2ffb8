/*
 * Asks a subclass for the next page when scrolling nears the end of the list, for linear, grid and
 * staggered layouts. The page number, last recorded item count and loading flag carry over between
 * scroll events. A load sets the loading flag, and no new load is requested until a later scroll
 * sees the item count change.
 */
package com.synevik.library.utils.list

import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    private val baseVisibleThreshold = 5
    /**
     * Recomputed on each scroll as five times the span count, so a three-span grid loads once
     * within 15 positions of the end.
     */
    private var visibleThreshold = baseVisibleThreshold
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true so the first scroll with items records their count and clears the flag.
     */
    private var loading = true

    final override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val mLayoutManager = view.layoutManager ?: return

        var lastVisibleItemPosition = 0
        val totalItemCount = mLayoutManager.itemCount

        var isGridLayout = false
        var isStaggeredGridLayout = false
        visibleThreshold = baseVisibleThreshold

        if (mLayoutManager is GridLayoutManager) {
            isGridLayout = true
            visibleThreshold *= mLayoutManager.spanCount
        }

        if (mLayoutManager is StaggeredGridLayoutManager) {
            isStaggeredGridLayout = true
            visibleThreshold *= mLayoutManager.spanCount
        }

        super.onScrolled(view, dx, dy)

        // GridLayoutManager extends LinearLayoutManager, so it is checked first
        if (isStaggeredGridLayout) {
            // One position per span, and the loop keeps the largest.
            val lastVisibleItemPositions = (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            var columnCount = 0
            for (lastVisiblePosition in lastVisibleItemPositions) {
                if (columnCount == 0) {
                    lastVisibleItemPosition = lastVisiblePosition
                } else {
                    if (lastVisiblePosition > lastVisibleItemPosition) {
                        lastVisibleItemPosition = lastVisiblePosition
                    }
                }
                columnCount++
            }
        } else if (isGridLayout) {
            lastVisibleItemPosition = (mLayoutManager as GridLayoutManager?)!!.findLastVisibleItemPosition()
        } else if (mLayoutManager is LinearLayoutManager) {
            lastVisibleItemPosition = (mLayoutManager ).findLastVisibleItemPosition()
        }

        // A drop of two or more items counts as a new list: with 40 recorded, 38 resets paging but
        // 39 does not.
        if (totalItemCount < previousTotalItemCount - 1) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading) {
            // Any change in the count while loading means the requested page arrived.
            if (totalItemCount > previousTotalItemCount || totalItemCount < previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }
        }

        // With a threshold of 5 and 40 items, reaching position 36 gives 41 > 40, so the next page
        // is requested.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            val connectivityManager = view.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // When there is no connection, nothing changes, so a later scroll tries again.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                currentPage++

                onLoadMore(view, currentPage)

                loading = true
            }
        }
    }

    /** Starts counting pages again, as for a freshly loaded list. */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }

    /**
     * The first call receives page 1.
     */
    abstract fun onLoadMore(view: RecyclerView, page: Int)
}
