/*
 * Input listener that hands either sent text or a selected URI to the chat warden's sendAnswer,
 * passing one of the two per call.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.edit_text.RichEditText

class HcChatFragmentInitViewsClosure1x3x5(private val fragment: HcChatFragment) : RichEditText.Listener {

    override fun onTextSent(text: String) {
        fragment.chatWarden.sendAnswer(text = text)
    }

    override fun onUriSelected(uri: SUri) {
        fragment.chatWarden.sendAnswer(sUri = uri)
    }

}
