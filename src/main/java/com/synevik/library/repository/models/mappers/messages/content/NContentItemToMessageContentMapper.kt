/*
 * Turns a message's content nodes into one flat list of UI message parts. map passes each node to
 * parseItem together with the bot parameters, the sender and whether the message has exactly one
 * node. parseItem picks a branch by the node's block type, and blockquotes call it again for their
 * children. A block node's children are joined into one markdown-like string, and the text parser
 * factory's default strategy then splits that string into parts. Plain text nodes go through the
 * text bundle mapper instead.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.local.TextBundle
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.message.MMessageContent
import com.synevik.library.repository.models.remote.messages.NContentItem
import com.synevik.library.ui.models.messages.HcContentBlock
import com.synevik.library.ui.models.messages.HcTextType
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.withScheme

/**
 * Keeps no state of its own beyond the two collaborators, so each map call builds fresh lists.
 */
internal class NContentItemToMessageContentMapper(
    private val textParserFactory: TextParserFactory,
    private val textBundleMapper: TextBundleToMessagePartMapper
) : Mapper<MMessageContent, List<MessagePart>> {

    /**
     * Nodes that give null are skipped, and empty lists add nothing once flattened, so a message
     * with no nodes maps to an empty list.
     */
    override suspend fun map(input: MMessageContent): List<MessagePart> {
        val outputList = mutableListOf<List<MessagePart>>()
        val chatBotParameters = input.chatBotParameters
        val from = input.from
        // This flag goes into TextBundle and decides whether emoji parts from block nodes are kept
        // as emoji.
        val isMessageSingleNode = input.nodes.size == 1

        input.nodes.forEach { messageContentNode ->
            parseItem(messageContentNode, chatBotParameters, from, isMessageSingleNode)?.let {
                outputList.add(it)
            }
        }

        return outputList.flatten()
    }

    private suspend fun parseItem(
        contentItem: NContentItem,
        botParameters: MessageModel.BotParameters?,
        from: MessageModel.From,
        isMessageSingleNode: Boolean
    ): List<MessagePart>? {
        // Returns null when the node has no children. Otherwise each child becomes a string
        // fragment, and the fragments are joined in their original order.
        suspend fun parseBlock(): List<MessagePart>? {
            val children = contentItem.children ?: return null
            val component = StringBuilder()

            // A child whose type is missing or matches no HcTextType value is treated as TEXT.
            children.forEach { item ->
                val itemType = HcTextType.values().find { it.value == item.type } ?: HcTextType.TEXT

                val formattedNode = when (itemType) {
                    HcTextType.TEXT -> {
                        val text = item.text ?: ""
                        // When bot parameters are present, the factory formats the text and the
                        // child's format letters are ignored.
                        if (botParameters != null) {
                            textParserFactory.formatText(text, from, botParameters)
                        } else {
                            val rawFormat = item.format
                            if (rawFormat.isNullOrBlank()) text
                            else {
                                // Leading and trailing whitespace stays outside of the markdown markers
                                val firstCharIndex = text.indexOfFirst { !it.isWhitespace() }
                                val lastCharIndex = text.indexOfLast { !it.isWhitespace() }

                                // For all-whitespace text firstCharIndex is -1, so both affixes
                                // are empty and the trimmed body is empty. The result is then only
                                // the markers, for example "****" for format "b".
                                val textStart =
                                    if (firstCharIndex == -1) "" else text.substring(0, firstCharIndex)
                                val textEnd =
                                    if (firstCharIndex == -1) "" else text.substring(lastCharIndex + 1)

                                val stringBuilder = StringBuilder(text.trim())
                                // Each letter wraps the current body again, so " hi " with "bi"
                                // becomes "**hi**", then "***hi***", then " ***hi*** " once the
                                // affixes are added back. Letters other than b, i and s are
                                // ignored, and a repeated letter nests its marker twice.
                                rawFormat.forEach { format ->
                                    when (format) {
                                        'b' -> {
                                            stringBuilder.insert(0, "**")
                                            stringBuilder.append("**")
                                        }

                                        'i' -> {
                                            stringBuilder.insert(0, "*")
                                            stringBuilder.append("*")
                                        }

                                        's' -> {
                                            stringBuilder.insert(0, "~~")
                                            stringBuilder.append("~~")
                                        }
                                    }
                                }
                                stringBuilder.insert(0, textStart)
                                stringBuilder.append(textEnd)
                                stringBuilder.toString()
                            }
                        }
                    }

                    // Inline code is wrapped in single backticks. Block code is wrapped in triple
                    // backticks with no line breaks added.
                    HcTextType.CODE -> {
                        val text = item.code
                        val isInline = item.inline ?: false

                        when {
                            text == null -> null
                            isInline -> "`$text`"
                            else -> "```$text```"
                        }
                    }

                    HcTextType.LINK -> {
                        val href = item.href
                        val children = item.children

                        when {
                            href == null -> ""
                            else -> "[${children?.firstOrNull()?.text ?: href}]" + "(${
                                href.withScheme(
                                    "http://"
                                )
                            })"
                        }
                    }

                    // Built like a link, with a leading "!" and src in place of href.
                    HcTextType.IMAGE -> {
                        val src = item.src
                        val children = item.children

                        when {
                            src == null -> ""
                            else -> "![${children?.firstOrNull()?.text ?: src}]" + "(${
                                src.withScheme(
                                    "http://"
                                )
                            })"
                        }
                    }
                }
                component.append(formattedNode)
            }

            // The joined string is parsed with a null model, so this step does not use the bot
            // parameters.
            val parsedText = textParserFactory.defaultStrategy.parse(
                from = from,
                text = component.toString(),
                model = null
            )

            return parsedText.map {
                when {
                    // An emoji becomes plain text only when the message has more than one node and
                    // the parse gave more than one part. A lone emoji in a single-node message
                    // stays an Emoji.
                    it is MessagePart.Emoji && !isMessageSingleNode && parsedText.size > 1 -> MessagePart.Text(
                        value = it.value.toString()
                    )

                    else -> it
                }
            }
        }

        suspend fun parseContent(): List<MessagePart>? {
            // A missing or unmatched type maps to NONE, which gives null.
            return when (HcContentBlock.values().find { it.value == contentItem.type }
                ?: HcContentBlock.NONE) {
                HcContentBlock.TEXT -> {
                    // Null text gives an empty list instead of null. map drops both the same way
                    // once it flattens.
                    val text = contentItem.text ?: return listOf()
                    listOf(
                        textBundleMapper.toMessagePart(
                            TextBundle(
                                from = from,
                                isSingleNode = isMessageSingleNode,
                                text = text
                            )
                        )
                    )
                }

                HcContentBlock.BLOCK -> parseBlock()

                HcContentBlock.IMAGE -> {
                    val src = contentItem.src ?: return null

                    // The dimensions are compared as exact strings, so values such as "84.0" or
                    // "084" fall through to a plain image.
                    when {
                        // Images with these fixed dimensions are shown as Instagram stories
                        contentItem.width == "84" && contentItem.height == "154" -> {
                            // Inside this branch the strings are always "84" and "154", so the
                            // parsed width and height are 84 and 154.
                            val type = MessagePart.Story.Type.Instagram(
                                url = src,
                                width = contentItem.width?.toIntOrNull(),
                                height = contentItem.height?.toIntOrNull()
                            )
                            listOf(
                                MessagePart.Story(
                                    type = type
                                )
                            )
                        }

                        else -> {
                            listOf(MessagePart.Image(url = src, uri = null))
                        }
                    }
                }

                HcContentBlock.BLOCKQUOTE -> {
                    val children = contentItem.children ?: return null

                    val childParts = mutableListOf<MessagePart>()
                    children.forEach {
                        // Children are parsed with the single-node flag set to false, so emoji
                        // within multi-part children become text. Nested quotes recurse the same
                        // way.
                        childParts.addAll(parseItem(it, botParameters, from, false) ?: listOf())
                    }

                    // A quote whose children gave no parts is dropped entirely instead of being
                    // kept as an empty quote.
                    if (childParts.isEmpty()) null else listOf(MessagePart.BlockQuote(childParts))
                }

                HcContentBlock.CODE -> {
                    val code = contentItem.code
                    if (code == null) listOf() else listOf(MessagePart.Code(value = code))
                }

                // A knowledge-base node without an id is skipped. Otherwise it becomes an article
                // part that carries only the id.
                HcContentBlock.KNOWLEDGE_BASE -> {
                    val articleId = contentItem.id
                    if (articleId == null) null else
                        listOf(
                            MessagePart.Article(MessageModel.Article(id = articleId))
                        )
                }

                // A bot node passes its raw text through unchanged, and a node without text is
                // skipped.
                HcContentBlock.BOT -> {
                    val content = contentItem.text
                    if (content == null) null else listOf(MessagePart.Bot(content))
                }

                // Any other block value also returns null, so map leaves the node out.
                HcContentBlock.NONE -> null
                else -> null
            }
        }

        return parseContent()
    }
}
