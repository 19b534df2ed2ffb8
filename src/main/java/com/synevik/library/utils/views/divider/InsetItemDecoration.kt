/*
 * Turns per-position insets and divider flags from the listener into horizontal item offsets and a
 * one-pixel line drawn under the flagged items.
 */
package com.synevik.library.utils.views.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets the items of a list from the left and right as the list's adapter says. */
class InsetItemDecoration(
    private val listener: Listener,
) : RecyclerView.ItemDecoration() {

    interface Listener {
        /**
         * The defaults give no insets and no divider.
         */
        fun getLeftInset(position: Int): Int = 0

        fun getRightInset(position: Int): Int = 0

        /** Whether a thin line is drawn under the item, within its insets. */
        fun hasDivider(position: Int): Boolean = false
    }

    private val dividerPaint = Paint().apply { color = 0x1F000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children without an adapter position, such as ones being removed, are skipped.
            if (position == RecyclerView.NO_POSITION || !listener.hasDivider(position)) continue
            val bottom = child.bottom.toFloat()
            // The line spans the child's bounds less its insets; for example, 0..1080 with insets
            // of 16 and 16 draws 16..1064.
            canvas.drawRect(
                child.left.toFloat() + listener.getLeftInset(position), bottom,
                child.right.toFloat() - listener.getRightInset(position), bottom + 1f, dividerPaint
            )
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Only left and right are set, so items get no vertical spacing.
        outRect.left = listener.getLeftInset(position)
        outRect.right = listener.getRightInset(position)
    }
}
