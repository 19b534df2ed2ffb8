/*
 * Sends the option chosen in reply to a bot question. The option is read from the message's bot
 * answer, the message is removed from the sender cache, and the option is posted as a selection
 * reply for the chat. Whether or not a bot reply was present, the message then goes on to the base
 * handler.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.extensions.BotCommunicationException
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SendBotAiOptionAnswerHandler(
    private val api: HcApi,
    private val senderCache: MessageSenderCache,
    logger: HcLogger,
) : BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {

        val isBotQuestion = message.hasBotReply()
        if (isBotQuestion) {
            val botAnswer = message.botAnswer
            // Any null step from the bot answer down to the option throws
            // BotCommunicationException before the cache is touched.
            val option = botAnswer?.variables?.reply?.option
                ?: throw BotCommunicationException(
                    "Bot answer is null: $botAnswer"
                )
            // The message leaves the cache before the request, so a failed request does not
            // restore it.
            senderCache.popMessage(message.cid)
            val params = mutableMapOf(
                "option" to option
            )
            api.sendOptionSelectionReplyAsync(message.chatId, params)
        }

        // Unlike the broadcast handler, this one always defers the final result to the base
        // handler.
        return super.handle(message, flow, owner)
    }
}
