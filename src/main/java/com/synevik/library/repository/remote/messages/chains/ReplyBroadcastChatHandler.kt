/*
 * Sends a reply to a broadcast chat. Messages that are not broadcast replies are passed to the
 * base handler unchanged. A broadcast reply is mapped to a send model, posted with its chat id and
 * optional department, and then removed from the sender cache. The new chat is then emitted as a
 * ChatCreated event.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ReplyBroadcastChatHandler(
    private val api: HcApi,
    private val senderCache: MessageSenderCache,
    logger: HcLogger,
) : BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {
        val isBroadcastChatAnswer = message.isBroadcastChat
        if (!isBroadcastChatAnswer) {
            // Only broadcast answers are handled here; anything else goes to the base handler.
            return super.handle(message, flow, owner)
        }
        val mapper = MessageOutModelToSendModelMapper()
        val params: HashMap<String, Any> =
            hashMapOf("message" to mapper.map(message))
        // A null department leaves the key out of the params entirely rather than sending a null
        // value.
        message.department?.let { params["department"] = it }
        val response = api.replyBroadcastChatAsync(message.chatId, params)

        // The cached copy is dropped only after the request returns, so a thrown request leaves
        // the message in the cache.
        senderCache.popMessage(message.cid)

        val event = MessagesSender.SendEvent.ChatCreated(
            response.chat.id,
            response.chat,
            emptyList()
        )
        // The event carries the returned chat id and chat with an empty message list.
        flow.emit(event)
        // Returns true without calling the base handler, so it is not consulted for broadcast
        // replies.
        return true
    }
}
