/*
 * Sends an ordinary outgoing message. A message that carries a bot reply is left to the base
 * handler. Otherwise the model is mapped and posted to the chat. The message is removed from the
 * sender cache only when the response contains a message, and the parsed result is then emitted as
 * a MessagesSent event before the base handler runs.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SendMessageModelHandler(
    private val api: HcApi,
    private val mapper: NMessageToMessageItemMapper,
    private val senderCache: MessageSenderCache,
    private val logger: HcLogger,
) : BaseMessageHandler() {

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ) = coroutineScope {

        val isBotQuestion = model.hasBotReply()
        if (isBotQuestion) {
            return@coroutineScope super.handle(model, flow, owner)
        }

        val chatId = model.chatId
        val sendModel = MessageOutModelToSendModelMapper().map(model)
        val response = api.sendMessageAsync(chatId, sendModel)
        // A response without a message returns true at once, with no cache removal, no event and
        // no base-handler call.
        val message = response.message ?: return@coroutineScope true

        senderCache.popMessage(model.cid)

        // The server's message is converted into the item model that the MessagesSent event
        // carries.
        val messageModel = mapper.parse(message)
        val event = MessagesSender.SendEvent.MessagesSent(chatId, messageModel)
        flow.emit(event)

        return@coroutineScope super.handle(model, flow, owner)
    }
}
