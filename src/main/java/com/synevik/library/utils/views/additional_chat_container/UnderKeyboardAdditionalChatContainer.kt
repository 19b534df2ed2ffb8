package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.chat_bot_views.date.HcDatePicker
import com.synevik.library.utils.views.under_keyboard.UnderKeyboardView

/** The panel in place of the keyboard (number pad, date picker); what it types goes to [listener]. */
class UnderKeyboardAdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : UnderKeyboardView(context, attrs), HcDatePicker.OnDateSelectedListener {

    interface Listener {
        fun onBackspace()
        fun onTextInserted(text: String)
        fun onDateChanged(year: Int, month: Int, day: Int)
    }

    var listener: Listener? = null

    /** Shows the number pad; [isFloat] lets it type a decimal point. */
    fun showNumberPicker(isFloat: Boolean) {
        removeAllViews()
        addView(
            NumericKeyboard(context, isFloat).also { it.listener = listener },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        listener?.onDateChanged(year, month, day)
    }
}
