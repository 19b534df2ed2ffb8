/*
 * Reserves and paints a vertical divider in a horizontal list: getItemOffsets widens each item's
 * right gap by the drawable's intrinsic width, and onDraw fills that gap from the list's top
 * padding to its bottom padding. A null divider turns both off.
 */
package com.app.foodmandu.util.customView

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] to the right of every item but the last. */
class VerticalDividerItemDecoration : RecyclerView.ItemDecoration() {
    var divider: Drawable? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.right = drawable.intrinsicWidth
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Runs by on-screen child index, so the last child currently laid out gets no divider,
        // whatever its adapter position.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val left = child.right
            drawable.setBounds(left, parent.paddingTop, left + drawable.intrinsicWidth, parent.height - parent.paddingBottom)
            drawable.draw(canvas)
        }
    }
}
