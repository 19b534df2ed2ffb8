/*
 * Records the outgoing message's attachment URIs with the upload warden, maps the message into
 * display items and emits them on the shared flow as a TempMessageDataCreated event for its chat.
 * It then hands the same message, flow and owner to the base handler, so the emit always happens
 * before any later step of the chain runs.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateTempMessageHandler(
    val mapper: MessageOutModelToMessageItemMapper,
    val uploadWarden: UploadWarden,
    val senderCache: MessageSenderCache,
    logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(message: MessageOutModel, flow: MutableSharedFlow<MessagesSender.SendEvent>, owner: LifecycleOwner): Boolean {
        // create temp message data
        val uris = message.attachmentUris.map { it.uri.toString() }
        // URIs are stored as strings in the warden's shared uris collection, so a message without
        // attachments adds nothing.
        uploadWarden.uris.addAll(uris)
        val chatId = message.chatId
        val messages = mapper.parse(message)
        flow.emit(
            MessagesSender.SendEvent.TempMessageDataCreated(
                chatId,
                messages
            )
        )

        // The result is whatever the base handler returns for this message.
        return super.handle(message, flow, owner)
    }
}
