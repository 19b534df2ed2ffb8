/*
 * Task-list item span that combines the below-last-line spacing of Markwon's LastLineSpacingSpan
 * with a leading margin. drawLeadingMargin acts only when given Spanned text, only on a line
 * starting at the span's start, and brackets its work in canvas save and restoreToCount.
 */
package com.synevik.library.utils.markdown

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import io.noties.markwon.core.spans.LastLineSpacingSpan

/**
 * spacing is handed unchanged to Markwon's LastLineSpacingSpan.
 */
class TaskListSpan(spacing: Int) : LastLineSpacingSpan(spacing), LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        throw NullPointerException()
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Without Spanned text there is no span start to compare against, so nothing is done.
        if (text !is Spanned) return
        val spanStart = text.getSpanStart(this)

        // only draw on the first line and if we are the first span
        if (first && spanStart == start) {
            // The count from save lets the finally block restore exactly this canvas state, even
            // when the block throws.
            val save = c.save()
            try {
                throw NullPointerException()
            } finally {
                c.restoreToCount(save)
            }
        }
    }
}
