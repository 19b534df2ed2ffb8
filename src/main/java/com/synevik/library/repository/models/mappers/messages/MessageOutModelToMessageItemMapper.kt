/*
 * Converts a remote message model into the UI MessageModel. It copies identifiers and metadata,
 * derives bot parameters and a sender-based message type, then builds the content parts. If any
 * content part is a bot part, only the first one's text goes through the parser factory. Otherwise
 * text parts without rich content are re-parsed by the default strategy and other parts are kept.
 * Attached files are appended as parts after the content, and fixed status flags are set last.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.OutFileToMessageFileMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.toTime

internal class MessageOutModelToMessageItemMapper(
    private val textParserFactory: TextParserFactory,
    textPartsToMessagePartsMapper: TextBundleToMessagePartMapper,
) : AbstractMessageMapper(), Mapper<MessageOutModel, MessageModel> {
    /**
     * Each call builds a fresh MessageModel through the private extension parse, so no state
     * carries over between messages.
     */
    override suspend fun map(input: MessageOutModel): MessageModel {
        return input.parse()
    }

    /**
     * Wraps the single mapped message in a one-element list; the JVM name keeps this overload
     * apart from the private extension parse, which also takes one MessageOutModel.
     */
    @JvmName("parseToList")
    suspend fun parse(message: MessageOutModel): List<MessageModel> = listOf(map(message))

    suspend fun parse(messages: List<MessageOutModel>): List<MessageModel> = mapList(messages)

    private suspend fun MessageOutModel.parse(): MessageModel = MessageModel().apply {
        cid = this@parse.cid
        id = this@parse.id
        timestamp = this@parse.timeMilliseconds
        agent = this@parse.agentId
        subject = this@parse.emailSubject
        from = MessageModel.From.fromValue(this@parse.from)
        // Only the exact type "private" marks the message private; any other value, including
        // null, gives false.
        isPrivate = this@parse.type == "private"
        hasBotAnswer = this@parse.botAnswer != null

        // Stays null when there is no bot answer. An AI answer gets AI_COMMUNICATION; any other
        // answer gets its field type from the reply value (empty when missing) and from whether a
        // reply option exists.
        botParameters = botAnswer?.let { botAnswerOut ->
            val fieldType = when {
                botAnswerOut.isAiAnswer -> MessageModel.BotParameters.FieldType.AI_COMMUNICATION
                else -> createFieldType(
                    "dataCollectionReply",
                    botAnswerOut.variables?.reply?.value.orEmpty(),
                    botAnswerOut.variables?.reply?.option != null,
                    false
                )
            }

            MessageModel.BotParameters(
                botType = "",
                fieldType = fieldType,
            )
        }

        from = MessageModel.From.fromValue(this@parse.from)
        // AGENT and CUSTOMER map to their content types; every other sender value falls to SYSTEM.
        type = when (from) {
            MessageModel.From.AGENT -> MessageTypes.CONTENT_AGENT
            MessageModel.From.CUSTOMER -> MessageTypes.CONTENT_CUSTOMER
            else -> MessageTypes.SYSTEM
        }

        // On this path only the first bot part's value is parsed, with the bot parameters passed
        // as cData; the remaining content parts are not copied.
        if (this@parse.contentParts.filterIsInstance<MessagePart.Bot>().isNotEmpty()) {
            parts.addAll(
                textParserFactory.parseMessageText(
                    message = this,
                    text = this@parse.contentParts.filterIsInstance<MessagePart.Bot>().first().value,
                    from = from,
                    cData = botParameters
                )
            )
        } else {
            parts.addAll(
                this@parse.contentParts.flatMap { part ->
                    when (part) {
                        // Text parts without rich content are parsed with the default strategy
                        is MessagePart.Text -> {
                            // A text part with a non-empty rich value is kept unchanged; a null or
                            // empty rich value sends the plain value through the default strategy,
                            // which may return several parts.
                            part.richValue?.takeIf { it.isNotEmpty() }?.let { listOf(part) } ?: run {
                                textParserFactory.defaultStrategy.parse(from, part.value, null)
                            }
                        }

                        else -> listOf(part)
                    }
                }
            )
        }
        val mapper = OutFileToMessageFileMapper(customerId)
        // A null file list adds nothing; mapNotNull drops any file for which createFile returns
        // null, and the remaining files go after the content parts.
        files?.mapNotNull { outFile ->
            with(mapper) {
                createFile(
                    customerId = mapper.customerId,
                    originalName = outFile.originalName,
                    cdnName = outFile.cdnName,
                    extension = outFile.extension,
                    size = outFile.size,
                    uri = outFile.uri,
                )
            }
        }?.let {
            parts.addAll(it.toMessageParts())
        }
        replyTo = null
        // The display time comes from the same millisecond value as timestamp, so the two fields
        // stay consistent.
        time = this@parse.timeMilliseconds.toTime()
        isBotMessage = false
        isNotified = false
        isEmail = this@parse.type == "email"
        isVisible = true
        // The status carries the private flag only for a private message whose type is not an
        // image type; all other flags start false.
        statusFlags = createStatus(
            id = -1,
            isPrivate = isPrivate && !type.isImage(),
            isFromCurrentDevice = false,
            localFile = false,
            hasPreview = false,
            isCheck = false,
            read = false,
            delivered = false,
            isMention = false,
        )
    }
}
