package com.synevik.library.utils.views.fab_down

import androidx.recyclerview.widget.RecyclerView

class FabDownScrollListener(private val fabView: FabDownView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            fabView.setNumber(0)
        }
    }
}
