package com.synevik.library.utils.views.fab_down

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollValueListener(
    private val threshold: Float,
    private val callback: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    companion object {
        const val DEFAULT_VALUE = 0.0F
    }

    var scrollDistance: Float = DEFAULT_VALUE

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        if (firstVisibleItem == 0) {
            callback(false)
            return
        }
        if (dy > 0) {
            scrollDistance += dy
            if (scrollDistance > threshold) {
                scrollDistance = DEFAULT_VALUE
                callback(true)
            }
        } else {
            scrollDistance += dy
            if (scrollDistance < -threshold) {
                callback(false)
                scrollDistance = DEFAULT_VALUE
            }
        }
    }
}
