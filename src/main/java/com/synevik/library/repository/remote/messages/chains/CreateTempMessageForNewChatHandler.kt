/*
 * Builds temporary message items for a chat that does not exist yet, as one step of a message
 * handler chain. For a new-chat id it maps the cached outgoing models to items, records their
 * attachment URIs with the upload warden, and emits a TempMessageDataCreated event; either way it
 * returns the base handler's result.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.constants.isNewChatId
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates temporary message data for a new chat.
 * Emits [MessagesSender.SendEvent.TempMessageDataCreated] event.
 */
internal class CreateTempMessageForNewChatHandler(
    val mapper: MessageOutModelToMessageItemMapper,
    val uploadWarden: UploadWarden,
    val senderCache: MessageSenderCache,
    logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(message: MessageOutModel, flow: MutableSharedFlow<MessagesSender.SendEvent>, owner: LifecycleOwner): Boolean {
        // check if this is a new chat
        if (!message.chatId.isNewChatId) return super.handle(message, flow, owner)

        // Maps the cached models for this chat id, not only the incoming message.
        val models = senderCache.getMessages(message.chatId)
        val messages = mapper.parse(models)

        // Flattens every model's attachment URIs into one string list; two models with 2 and 1
        // attachments give 3 entries.
        val uris = models.map { it.attachmentUris.map { uri -> uri.uri.toString() } }.flatten()
        uploadWarden.uris.addAll(uris)

        flow.emit(
            MessagesSender.SendEvent.TempMessageDataCreated(
                message.chatId,
                messages
            )
        )

        // Both branches return what the base handle returns.
        return super.handle(message, flow, owner)
    }
}
