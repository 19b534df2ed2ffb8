/*
 * Turns a finger lift inside a TextView into a click on the ClickableSpan under it. No touch event
 * is ever consumed, so the view's own click and long-click handling still see each gesture. Any
 * selection is cleared on initialize.
 */
package com.synevik.library.utils.text

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Needed to capture ClickableSpan events without conflicting with the possibility of long-clicking
 * on an item containing these spans.
 */
class ClickableMovementMethod : BaseMovementMethod() {

    override fun canSelectArbitrarily(): Boolean = false

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return false

            MotionEvent.ACTION_CANCEL -> return false

            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll; e.g. x=50 with left padding 10 and scrollX 0 gives 40.
                val touchX = x - widget.totalPaddingLeft
                val touchY = y - widget.totalPaddingTop

                val offsetX = touchX + widget.scrollX
                val offsetY = touchY + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(offsetY)
                val offset = layout.getOffsetForHorizontal(line, offsetX.toFloat())

                val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)

                // The line-width check ignores taps past the end of a short line, where the offset
                // would still land on the line's last character.
                if (links.isNotEmpty() && layout.getLineMax(line) >= offsetX.toFloat()) {
                    links[0].onClick(widget)
                }
            }
        }

        return false
    }

    companion object
}
