package com.synevik.library.utils.views.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the items of a list; the list's adapter may give each item its own margins. */
class MarginItemDecoration(
    private val listener: Listener?,
    private val reverseLayout: Boolean = false,
    private val margin: Int = 0,
) : RecyclerView.ItemDecoration() {

    interface Listener {
        /** Space after the item; a negative value keeps the decoration's own margin. */
        fun getItemMargin(position: Int): Int = -1

        fun getTopMargin(position: Int): Int = 0

        fun getSideMargin(position: Int): Int = 0

        fun getBottomMargin(position: Int): Int = 0

        fun getStartMargin(position: Int): Int = 0

        fun getEndMargin(position: Int): Int = 0

        /** Space added after the item on top of its margin. */
        fun getExtraMargin(position: Int): Int = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemMargin = (listener?.getItemMargin(position)?.takeIf { it >= 0 } ?: margin) +
            (listener?.getBottomMargin(position) ?: 0) + (listener?.getExtraMargin(position) ?: 0)
        val topMargin = listener?.getTopMargin(position) ?: 0
        val sideMargin = listener?.getSideMargin(position) ?: 0
        if (reverseLayout) {
            outRect.top = itemMargin
            outRect.bottom = topMargin
        } else {
            outRect.top = topMargin
            outRect.bottom = itemMargin
        }
        outRect.left = sideMargin + (listener?.getStartMargin(position) ?: 0)
        outRect.right = sideMargin + (listener?.getEndMargin(position) ?: 0)
    }
}
