package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The panel in place of the keyboard (number pad, date picker); what it types goes to [listener]. */
class UnderKeyboardAdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onBackspace()
        fun onTextInserted(text: String)
        fun onDateChanged(year: Int, month: Int, day: Int)
    }

    var listener: Listener? = null
}
