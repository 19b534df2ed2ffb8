/*
 * Spacing for a 3-column grid, so the outer edges and the gaps between columns all come out at
 * spacing px.
 */
package com.app.foodmandu.util.customView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even [spacing] px around the items of a 3-column grid. */
class ThreeSpanGridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % 3
        // With spacing 30, the left/right insets are 30/10, 20/20 and 10/30 for the three columns,
        // giving gaps of 10 + 20 = 30.
        outRect.left = spacing - column * spacing / 3
        outRect.right = (column + 1) * spacing / 3
        // Only the first row gets a top inset, and every row gets a bottom one.
        if (position < 3) outRect.top = spacing
        outRect.bottom = spacing
    }
}
