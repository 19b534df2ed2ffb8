/*
 * Shows a local push-style notification for a handled message to imitate a real push. handle maps
 * the outgoing message to its send model and passes both to notifyMessageSent, then returns true
 * without calling the base handler, so the chain stops here.
 */
package com.synevik.library.repository.remote.messages.chains

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.synevik.library.R
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.utils.extensions.ContextExt.showPushNotification
import com.synevik.library.repository.remote.messages.MessagesSender
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Context is used to read the chat page title string and to show the notification.
 */
internal abstract class NotifyMessageSentHandler(val context: Context) : BaseMessageHandler() {

    override suspend fun handle(message: MessageOutModel, flow: MutableSharedFlow<MessagesSender.SendEvent>, owner: LifecycleOwner): Boolean {
        // Notify message send
        val sendModel = MessageOutModelToSendModelMapper().map(message)
        // The send model supplies the text and sender, while the original message supplies only
        // the chat id.
        notifyMessageSent(message, sendModel)

        return true
    }

    /**
     * Shows your message in SyneVik notification flow to imitate Push notification.
     */
    fun notifyMessageSent(message: MessageOutModel, sentMessage: MessageSendModel) {
        val fromAgent = sentMessage.from == "agent"
        // The payload type is fixed to REPLY, so every notification from this handler is shown as
        // a reply in the message's chat, with the chat page title as its message.
        context.showPushNotification(
            HCPushDataModel(
                type = HCPushDataModel.PushType.REPLY,
                chatId = message.chatId,
                title = "",
                message = context.getString(R.string.hc_page_title_chat),
                text = sentMessage.text,
                from = sentMessage.from,
            )
        )
    }
}
