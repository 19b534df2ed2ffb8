/*
 * Flow collector that passes each emitted message list, in full, to the fragment's messages
 * adapter through updateList.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.flow.FlowCollector

class MessagesCollector(private val fragment: HcChatFragment) : FlowCollector<List<MessageModel>> {

    override suspend fun emit(value: List<MessageModel>) {

        val messagesAdapter = fragment.messagesAdapter

        messagesAdapter.updateList(value)

    }

}
