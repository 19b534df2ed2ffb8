/*
 * Suspend closure that routes the message sender's events into the view model: chat creation and
 * message errors start closures through model.launch, and creation, sent and temporary-message
 * events pass their messages to onNewMessagesArrived.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.remote.messages.MessagesSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HcChatViewModelSubscribeOnEventsClosure2(
    private val model: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.messagesSender.getEvents().collect { event ->
            when (event) {
                is MessagesSender.SendEvent.ChatCreated -> {
                    // Handled with the event's chat data; its messages then take the same path as
                    // sent messages.
                    model.launch(
                        block = HcChatViewModelOnChatCreatedClosure(model, event.chatData)
                    )

                    model.onNewMessagesArrived(
                        chatId = event.chatId,
                        messages = event.messages
                    )
                }

                is MessagesSender.SendEvent.MessageError -> {
                    // Gets the chat id, exception and message cid; no messages are forwarded for
                    // this event.
                    model.launch(
                        block = HcChatViewModelOnMessageErrorClosure(
                            event.chatId,
                            model,
                            event.exception,
                            event.messageCid
                        )
                    )
                }

                is MessagesSender.SendEvent.MessagesSent -> {
                    model.onNewMessagesArrived(
                        chatId = event.chatId,
                        messages = event.messages
                    )
                }

                is MessagesSender.SendEvent.TempMessageDataCreated -> {
                    model.onNewMessagesArrived(
                        chatId = event.chatId,
                        messages = event.messages
                    )
                }
            }
        }
    }
}
