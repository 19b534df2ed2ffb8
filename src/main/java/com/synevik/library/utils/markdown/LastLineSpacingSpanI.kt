/*
 * Line-height span mixin that adds getExtraSpacing() pixels to the descent and bottom of the
 * span's last line only. A line counts as last when its end equals the span end or lies one
 * character past it, as with a trailing newline. Implementers supply just the spacing.
 */
package com.synevik.library.utils.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

interface LastLineSpacingSpanI: LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // The text must be Spanned, since the cast fails otherwise.
        if ((text as Spanned).getSpanEnd(this) == end || text.getSpanEnd(this) == end - 1) {
            val lineHeight = getExtraSpacing()
            fm.descent += lineHeight
            fm.bottom += lineHeight
        }
    }

    fun getExtraSpacing(): Int
}
