/*
 * InfoBlockSpan lays out a block of text that stays invisible, because both measuring and drawing
 * paint it transparent. Every line is indented by 50 px. chooseHeight adds 50 px above the span's
 * first line and 100 px below its last. savedAscent carries the first line's original ascent to
 * later lines, so the lines of one span must be measured in order on the same instance.
 */
package com.synevik.library.utils.markdown

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.TagHandler

internal class InfoBoxTagHandler : TagHandler() {

    companion object {}

    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) {
    }

    override fun supportedTags(): Collection<String> = emptyList()

    class InfoBlockSpan : MetricAffectingSpan(), LeadingMarginSpan, LineHeightSpan {

        // Holds the first line's original ascent for reuse on later lines; it stays 0 until a
        // first line has been measured.
        var savedAscent = 0

        override fun updateMeasureState(paint: TextPaint) {
            // Transparent text still takes up its space in the layout but shows nothing.
            paint.color = Color.TRANSPARENT
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.TRANSPARENT
        }

      override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanstartv: Int,
            v: Int,
            fm: Paint.FontMetricsInt
        ) {
            // Example: a first line with ascent -40 becomes -90, so it gains 50 px above its
            // baseline.
            val textLineHeight = 50
            // Extra space above the first line and below the last line of the span.
            if ((text as Spanned).getSpanStart(this) == start) {
                savedAscent = fm.ascent
                fm.ascent = savedAscent - textLineHeight
                fm.top += textLineHeight
            } else {
                // Later lines get the first line's original ascent back, overriding the value
                // Layout passes in.
                fm.ascent = savedAscent
            }
            // The end - 1 case matches a span that stops just before the line's trailing newline;
            // a descent of 10 becomes 110.
            if (text.getSpanEnd(this) == end || text.getSpanEnd(this) == end - 1) {
                fm.descent += 100
                fm.bottom += 100
            }
        }

        override fun getLeadingMargin(first: Boolean): Int {
            // The same 50 px on every line, whether or not it is the first.
            return 50
        }

        override fun drawLeadingMargin(
            canvas: Canvas,
            paint: Paint,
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
            val style = paint.getStyle()
            paint.setStyle(Paint.Style.FILL)
            paint.setStyle(style)
        }
    }
}
