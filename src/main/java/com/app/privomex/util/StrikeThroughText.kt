package com.app.foodmandu.util

import android.graphics.Paint
import android.widget.TextView

/** Strikes through a text, as for a price that no longer holds. */
object StrikeThroughText {
    @JvmStatic
    fun strikeThrough(textView: TextView?) {
        textView ?: return
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @JvmStatic
    fun applyStrike(textView: TextView?) = strikeThrough(textView)

    @JvmStatic
    fun applyStrikeThrough(textView: TextView?) = strikeThrough(textView)
}
