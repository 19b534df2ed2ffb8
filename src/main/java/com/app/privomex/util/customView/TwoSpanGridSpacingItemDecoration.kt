/*
 * Spacing for a 2-column grid, so the outer edges and the middle gap all come out at spacing px.
 */
package com.app.foodmandu.util.customView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even [spacing] px around the items of a 2-column grid. */
class TwoSpanGridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % 2
        // With spacing 20, the left/right insets are 20/10 and 10/20 for the two columns, so the
        // middle gap is 10 + 10 = 20.
        outRect.left = spacing - column * spacing / 2
        outRect.right = (column + 1) * spacing / 2
        // Only the first row gets a top inset, and every row gets a bottom one.
        if (position < 2) outRect.top = spacing
        outRect.bottom = spacing
    }
}
