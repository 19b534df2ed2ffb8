package com.synevik.library.utils.views.additional_chat_container

import android.widget.TextView
import com.synevik.library.R
import com.synevik.library.utils.HcSwipeDismissTouchListener

/** The offline notice shown in [container]; the user can swipe it away. */
class AdditionalChatContainerOffline(val container: AdditionalChatContainer) {

    fun show() {
        val notice = TextView(container.context).apply { setText(R.string.chat_toolbar_no_operators) }
        container.addView(notice)
        container.setOnTouchListener(HcSwipeDismissTouchListener(container, this))
        container.changeVisibility(true, false)
    }
}
