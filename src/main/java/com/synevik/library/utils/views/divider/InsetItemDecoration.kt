package com.synevik.library.utils.views.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets the items of a list from the left and right as the list's adapter says. */
class InsetItemDecoration(
    private val listener: Listener,
) : RecyclerView.ItemDecoration() {

    interface Listener {
        fun getLeftInset(position: Int): Int = 0

        fun getRightInset(position: Int): Int = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = listener.getLeftInset(position)
        outRect.right = listener.getRightInset(position)
    }
}
