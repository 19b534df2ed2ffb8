/*
 * Sends a message through the handler chain, creating a new chat when the model has no valid chat
 * id. It sends every message queued in MessageSenderCache in one createChatAsync call. Collectors
 * of the shared flow see an early delivery event, then ChatCreated, or an undelivered event before
 * the exception is rethrown.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.ChatOutModel
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateChatHandler(
    val api: HcApi,
    logger: HcLogger,
    val messageSenderCache: MessageSenderCache,
    val messageItemMapper: MessageOutModelToMessageItemMapper,
): BaseMessageHandler() {
    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        ownerLifecycle: LifecycleOwner,
    ): Boolean {
        // With a valid chat id no chat is created, and the base handler's result is returned
        // unchanged.
        return if (model.chatId.isValidId()) {
            super.handle(model, flow, ownerLifecycle)
        } else {
            val department = model.department
            val customerId = model.customerId

            // All queued new-chat messages are sent, not just this model. Every later emit reuses
            // these mapped items.
            val messages = messageSenderCache.getAllNewChatMessages()
            val messageItems = messageItemMapper.mapList(messages)

            return try {
                // This is emitted before the network call, with chatId -1 because no id is known
                // yet, so the messages show as delivered at once.
                flow.emit(
                    MessagesSender.SendEvent.MessagesSent(
                        chatId = -1,
                        messages = messageItems.map {
                            it.copy(
                                isDelivered = true
                            )
                        }
                    )
                )

                val messagesToSend = MessageOutModelToSendModelMapper().mapList(messages)
                val chatOutModel = ChatOutModel(
                    messages = messagesToSend,
                    department = department,
                    customerId = customerId,
                )

                val response = api.createChatAsync(chatOutModel)
                // The cache is cleared only after createChatAsync returns, so if the call throws,
                // the messages stay cached.
                messageSenderCache.clearNewChatMessages()

                val chatId = response.chat.id

                flow.emit(
                    MessagesSender.SendEvent.ChatCreated(
                        chatData = response.chat,
                        chatId = chatId,
                        messages = messageItems.map {
                            it.copy(
                                isLocal = false
                            )
                        }
                    )
                )

                true
            } catch (e: Exception) {
                // On any failure the same items are re-emitted as undelivered, which undoes the
                // early event, and the exception propagates instead of returning false.
                flow.emit(
                    MessagesSender.SendEvent.MessagesSent(
                        chatId = -1,
                        messages = messageItems.map {
                            it.copy(
                                isDelivered = false,
                            )
                        }
                    )
                )

                throw e
            }
        }
    }
}
