package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel

/** Local debug messages shown in the open chat only. */
internal interface TestMessageDelegate {

    companion object {
        /** A message from the agent side, never sent, holding [text]. */
        fun createTestMessage(context: HcChatViewModel, text: String): MessageModel = MessageModel(
            chatId = context.getChatId(),
            from = MessageModel.From.AGENT,
            type = MessageTypes.TEXT_AGENT,
            text = text,
            parts = arrayListOf(MessagePart.Text(text)),
            isLocal = true,
        )
    }
}
