/*
 * Sends a customer's chosen bot reply to the bot API and emits a locally built, already sent
 * message for it. Messages without a bot reply, and AI answers, go on to the next handler. The
 * emitted message takes its fields from the outgoing model and the content, not from the server's
 * response. Returning true ends the chain, so no later handler sees this message.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.remote.messages.NChatBotParameters
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class BotAnswerHandler(
    val botApi: BotApi,
    val mapper: NMessageToMessageItemMapper,
    logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {
        // Ordinary messages pass down the chain unchanged.
        if (!model.hasBotReply()) {
            return super.handle(model, flow, owner)
        }

        val botAnswer = model.botAnswer
        // The safe call makes a null answer fail this check, so null answers fall through to
        // requireNotNull, which throws instead of delegating.
        if (botAnswer?.isAiAnswer == true) {
            return super.handle(model, flow, owner)
        }

        requireNotNull(botAnswer) { "Bot answer is null" }

        val botResponse = botApi.sendResponse(botAnswer)

        val chatId = model.chatId

        // Only the first Bot part supplies the text; a model with no Bot part throws before
        // anything is emitted.
        val content = model.contentParts.filterIsInstance<MessagePart.Bot>().firstOrNull()
            ?: throw IllegalArgumentException("Bot answer content is null")
        // When the response carries no message, an empty NMessage is filled in, so an event is
        // still emitted.
        val message = (botResponse.message ?: NMessage()).apply {
            cid = model.cid
            text = content.value
            markAsUnread()
            markAsOptionSelectionReply()
            parameters = NChatBotParameters(
                botAnswer.variables?.reply?.value
            )
            markAsFromCustomer()
            this.chat = chatId
            // Takes its timestamp from the device clock at send time, not from the server.
            createdAt = TimeData(System.currentTimeMillis())
        }

        val messageModel = mapper.parse(message)

        flow.emit(MessagesSender.SendEvent.MessagesSent(chatId, messageModel))

        return true
    }
}
