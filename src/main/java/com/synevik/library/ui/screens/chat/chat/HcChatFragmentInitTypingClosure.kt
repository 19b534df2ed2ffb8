/*
 * Forwards each typing status text from a typing handler to the chat toolbar; binding must be set
 * when it fires.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.SpannableString
import com.synevik.library.utils.text.TypingHandler

class HcChatFragmentInitTypingClosure(private val fragment: HcChatFragment) : TypingHandler.Listener {

    override fun onStatusChanged(newStatus: SpannableString) =
        fragment.binding!!.toolbar.setStatus(newStatus)

}
