/*
 * Builds an outgoing bot-answer message for the view model's current chat, fills in its text and
 * cid from the chosen variant, question or fallback text, queues it on the sender, then saves the
 * draft.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelAnswerBotClosure(
    private val viewModel: HcChatViewModel,
    private val botParameters: MessageModel.BotParameters,
    private val answerVariant: MessageModel.AnswerVariant?,
    private val question: String?,
    private val fallbackText: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messagesSender = viewModel.messagesSender
        val messageOut = messagesSender.createMessageOutModel(
            chatId = viewModel.getChatId(),
            botParameters = botParameters,
            variant = answerVariant,
            reply = question
        )

        // First non-null wins, so a variant with no fallback sends the variant's text, and all
        // three null sends an empty string.
        val text = fallbackText ?: answerVariant?.text ?: question ?: ""

        messageOut.apply {
            contentParts = listOf(MessagePart.Bot(value = text))
            cid = answerVariant?.id ?: question ?: ""
        }

        messagesSender.addMessageToSendStack(messageOut)

        viewModel.saveDraftMessage()
    }
}
