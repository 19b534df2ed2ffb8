/*
 * Builds a debug view of an outgoing message by mapping it to its send model and serialising one
 * of the two to JSON with Gson. Unlike handlers that call the base handler, it returns true itself
 * and does not pass the message on.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DebugSendMessageModelHandler : BaseMessageHandler() {

    override suspend fun handle(message: MessageOutModel, flow: MutableSharedFlow<MessagesSender.SendEvent>, owner: LifecycleOwner): Boolean {
        // debug how message will be sent
        val sendModel = MessageOutModelToSendModelMapper().map(message)
        // With one or more attachment URIs the whole MessageOutModel is serialised; with none,
        // only the mapped send model is.
        val sendModelJson = if (message.attachmentUris.isNotEmpty()) Gson().toJson(message) else Gson().toJson(sendModel)

        val chatId = message.chatId
        val sentModel: MessageModel = throw NullPointerException()
        flow.emit(MessagesSender.SendEvent.MessagesSent(chatId, sentModel))
        return true
    }
}
