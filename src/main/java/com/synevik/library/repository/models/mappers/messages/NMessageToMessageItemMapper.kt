/*
 * Converts one remote NMessage into a MessageModel. Scalar fields and bot parameters are copied
 * first, and then the sender and display type are derived. Parts are built either by the text
 * parser or by the content-item mapper, attachments are merged in and duplicate file parts are
 * removed. Permissions come next, and knowledge-base messages have all their parts replaced by a
 * single article. The order matters: type depends on from, parts depend on text and botParameters,
 * and canRead depends on isInternal and type.
 */
package com.synevik.library.repository.models.mappers.messages

import com.gapps.library.utils.findVideoServiceUrl
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.NFileToMessageFileMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.message.MMessageContent
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.toDate

internal class NMessageToMessageItemMapper(
    private val textParserFactory: TextParserFactory,
    techDataMapper: NTechToMessageTechMapper,
    private val contentItemMapper: NContentItemToMessageContentMapper
) : AbstractMessageMapper(), Mapper<NMessage, MessageModel> {
    suspend fun parse(message: NMessage): MessageModel {
        return MessageModel().apply {
            // cid falls back to the bot option and then to an empty string.
            cid = message.cid ?: message.parameters?.option ?: ""
            timestamp = message.createdAt.time
            agent = message.agent
            // Only an explicit false marks the message as internal; a null flag gives false.
            isInternal = message.accessibleByCustomers == false
            // Any non-null isBot value, even false, marks a bot message, as does the type
            // "optionSelectionReply".
            isBotMessage = message.isBot != null || message.type.equals("optionSelectionReply")
            id = message.id
            subject = message.subject
            // botParameters stays null when the message has no parameters.
            botParameters = message.parameters?.run {
                MessageModel.BotParameters(
                    options = options?.map { MessageModel.AnswerVariant(it.id, it.value) },
                    placeholder = placeholder,
                    workflowId = workflow,
                    externalId = message.externalId,
                    inputActionId = actionId,
                    fieldType = buildFieldType(
                        type = if (showInput == true) {
                            "ai"
                        } else {
                            // showInput true forces "ai"; otherwise the parameter's own fieldType
                            // is used, then the message type.
                            fieldType ?: message.type
                        },
                        inputPlaceholder = value ?: "",
                        hasAnswerVariants = !options.isNullOrEmpty(),
                        isBot = !workflow.isNullOrBlank()
                    ),
                    nodeId = path?.lastOrNull()
                )
            }
            // Tech data goes through the companion function directly.
            tech = message.techData?.let { NTechToMessageTechMapper.toMessageTech(it) }
            // A tech-type message is treated as coming from "tech" whatever its from value says.
            from = MessageModel.From.fromValue(
                if (message.isTechType()) {
                    "tech"
                } else {
                    message.from
                }
            )
            // Relies on from being set just above; any sender other than customer or agent becomes
            // SYSTEM.
            type = when (from) {
                MessageModel.From.CUSTOMER -> MessageTypes.CONTENT_CUSTOMER
                MessageModel.From.AGENT -> MessageTypes.CONTENT_AGENT
                else -> MessageTypes.SYSTEM
            }
            // Markdown text is preferred over plain text.
            text = message.markdownText ?: message.text ?: ""
            // Messages with no content items, and all tech messages, are split by the text parser.
            // The others are mapped from their content items with the same sender and bot
            // parameters.
            if (message.isContentEmpty() || message.isTechType()) {
                parts.addAll(
                    textParserFactory.parseMessageText(
                            message = this,
                            from = from,
                            text = text,
                            cData = botParameters
                        )
                )
            } else {
                parts.addAll(
                    contentItemMapper.map(
                        MMessageContent(
                            message.content ?: emptyList(),
                            from,
                            botParameters
                        )
                    )
                )
            }

            // The file mapper is given the message text.
            val mapper = NFileToMessageFileMapper(text)
            val files = message.attachments?.mapNotNull {
                mapper.toMessageFile(it)
            }
            if (!files.isNullOrEmpty()) {
                // For a non-email message without content, the text-derived parts are replaced by
                // the parts that fileBelongToPart gives.
                if (!message.isEmailType() && message.isContentEmpty()) {
                    parts.apply {
                        clear()
                        addAll(files.fileBelongToPart())

                    }
                }
                // File parts are appended whenever files exist, even after the replacement above,
                // so duplicates can arise here.
                parts.addAll(files.map { MessagePart.File(it) })
            }
            // Keeps one part per file and drops files already shown as images
            parts
                .filterIsInstance<MessagePart.File>()
                .distinctBy { it.file.id }
                .toMutableList()
                .apply {
                    // All file parts are removed first, and the distinct ones are added back at
                    // the end. For example, two parts with file id 5 whose url matches an Image
                    // part are both removed and none is re-added.
                    parts.removeAll(this)
                    parts.filterIsInstance<MessagePart.Image>()
                        .forEach { image -> removeAll { it.file.url == image.url } }
                    parts.addAll(this)
                }


            // The video link is searched in the plain text, not the markdown.
            video = findVideoServiceUrl(message.text)
            date = message.createdAt.time.toDate()
            isEdited = message.isEdited
            isRead = message.isRead
            isEmail = message.isEmailType()

            // bId is -1 without a broadcast, and canRead needs an internal message whose type is
            // not an image.
            permissions = buildActions(
                bId = message.broadcast?.id ?: -1, canRead = isInternal && !type.isImage(),
                isAgentBroadcast = message.isAgentBroadcast(),
                isBroadcastKindThree = message.isBroadcastKindThree(),
                isAgentBroadcastKindOne = message.isAgentBroadcastKindOne(),
                isAgentBroadcastKindTwo = message.isAgentBroadcastKindTwo() && message.isBroadcastKindOne(),
                isAgentBroadcastKindTwoReply = message.isAgentBroadcastKindTwoReply(),
                isEmail = message.isEmailType(),
                customerNotifiedMessage = message.isCustomerNotifiedMessage()
            )
            // For knowledge-base types, every part is dropped for one article part; a missing
            // articleId becomes -1.
            if (type.isKb()) {
                parts.apply {
                    clear()
                    add(
                        MessagePart.Article(
                            article = MessageModel.Article(
                                message.articleTitle,
                                message.articleId ?: -1,
                                preview = message.articlePreview
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates to parse, so callers holding only the Mapper interface get the same result.
     */
    override suspend fun map(input: NMessage): MessageModel {
        return parse(input)
    }
}
