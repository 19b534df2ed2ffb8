package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.constants.validate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the arrival of a new message for the chat.
 *
 * The message is converted into a `MessageModel`. If it belongs to a different chat and a chat
 * is open, it is stored temporarily per chat id.
 *
 * If the message belongs to the current chat, it is added to the existing list, the welcome form
 * is hidden (if applicable) and the chat is marked as read if the message is from an agent.
 *
 * @param message The new message object.
 */
internal class HcChatViewModelOnNewMessageClosure(
    private val model: HcChatViewModel,
    private val message: NMessage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messageModel: MessageModel = model.messageMappers.messageItemMapper.parse(message)

        if (message.chat != model.getChatId()) {
            if (model.hasChat) {
                val chatId: Int = message.chat

                if (model.messagesDelegate.tempMessages[chatId] == null) {
                    model.messagesDelegate.tempMessages[chatId] = mutableListOf()
                }
                model.messagesDelegate.tempMessages[chatId]?.add(messageModel)
            }
            return
        }

        model.messagesDelegate.botEnabled = model.chatDataFlow
            .value
            .botLocked

        model.messagesDelegate.handleMessagesAdded(listOf(messageModel))

        if (message.agent.validate()) {
            model.launch(block = HcChatViewModelHideWelcomeFormClosure(model))
        }

        if (message.isFromAgent()) {
            model.setChatReadState()
        }
    }
}
