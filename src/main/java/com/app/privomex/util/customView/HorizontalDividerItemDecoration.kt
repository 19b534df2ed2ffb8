/*
 * Reserves the divider's height below every row except the last adapter item, then paints the
 * divider at the bottom of each laid-out child except the last one on screen, spanning the list's
 * padded width.
 */
package com.app.foodmandu.util.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

/** Draws [divider] below every row but the last. */
class HorizontalDividerItemDecoration() : RecyclerView.ItemDecoration() {
    var divider: Drawable? = null

    /**
     * A null context leaves divider null, and both methods then do nothing.
     */
    constructor(context: Context?) : this() {
        divider = context?.let { ContextCompat.getDrawable(it, R.drawable.separator) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Compares the adapter position with state.itemCount, so only the final item gets no
        // bottom space.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = drawable.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
