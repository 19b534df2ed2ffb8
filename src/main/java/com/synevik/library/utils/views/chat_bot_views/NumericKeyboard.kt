/*
 * Lays out a three-column number pad of text keys followed by a backspace image, all sized
 * equally.
 */
package com.synevik.library.utils.views.chat_bot_views

import android.content.Context
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import app.click.SwitchClickListener
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer

/** A number pad for bot questions that want a number; [isFloat] adds a decimal point key. */
class NumericKeyboard(context: Context, isFloat: Boolean) : GridLayout(context) {

    /** Told of each key: a digit or point typed, or backspace. */
    var listener: UnderKeyboardAdditionalChatContainer.Listener? = null

    init {
        columnCount = 3
        // The eleven labels fill the rows 1-3, 4-6 and 7-9, then point or blank and 0; the
        // backspace becomes the twelfth cell.
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", if (isFloat) "." else "", "0")
        keys.forEach { key ->
            addView(TextView(context).apply {
                text = key
                textSize = 22f
                gravity = Gravity.CENTER
                // The blank slot of an integer pad is disabled.
                isEnabled = key.isNotEmpty()
                setOnClickListener(SwitchClickListener(this@NumericKeyboard, 17))
            }, keyParams())
        }
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_input_delete)
            setOnClickListener(SwitchClickListener(this@NumericKeyboard, 17))
        }, keyParams())
    }

    /**
     * Zero width with a column weight of 1 shares the width equally; the height is 56dp, for
     * example 112px at density 2.
     */
    private fun keyParams() = LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
        width = 0
        height = (56 * resources.displayMetrics.density).toInt()
    }
}
