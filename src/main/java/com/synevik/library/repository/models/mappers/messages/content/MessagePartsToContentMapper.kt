/*
 * Converts a list of message parts into one MessageContentBundle that holds four renderings side
 * by side: plain text, Markdown, HTML and a tree of SendContentItem blocks. map hands the list to
 * handleMessageParts, which walks the parts in order and appends each part's output to the four
 * instance fields; map then builds the bundle from those fields. Text parts are split at the
 * boundaries of their CharacterStyle spans, and the same segments drive the HTML tags, the
 * Markdown markers and the styled content items. Everything written into HTML goes through
 * appendEscapedHtml or appendEscapedAttribute. The fields are never cleared, so each mapping needs
 * a fresh instance, which is why block quotes map their nested parts with a new mapper.
 */
package com.synevik.library.repository.models.mappers.messages.content

import android.text.SpannedString
import android.text.style.CharacterStyle
import com.synevik.library.repository.remote.messages.model.MessageContentBundle
import com.synevik.library.repository.remote.messages.model.SendContentItem
import com.synevik.library.repository.remote.messages.model.blockItem
import com.synevik.library.repository.remote.messages.model.contentItem
import com.synevik.library.ui.models.messages.HcContentBlock
import com.synevik.library.ui.models.messages.HcTextType
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.text.spans.CustomBoldItalicSpan
import com.synevik.library.utils.text.spans.CustomBoldSpan
import com.synevik.library.utils.text.spans.CustomCodeSpan
import com.synevik.library.utils.text.spans.CustomItalicSpan
import com.synevik.library.utils.text.spans.CustomStrikethroughSpan
import com.synevik.library.utils.text.spans.CustomUnderlineSpan
import com.synevik.library.utils.text.spans.CustomUrlSpan

internal class MessagePartsToContentMapper :
    Mapper<List<MessagePart>?, MessageContentBundle> {
    /**
     * Top-level content items in part order. A text part adds one BLOCK item, a block quote adds
     * one BLOCKQUOTE item, and the other handled parts add one leaf item each; File and Location
     * parts add none.
     */
    private val contentItems = mutableListOf<SendContentItem>()

    /**
     * Markdown output. A text part is separated from what comes before it by a newline once this
     * builder holds any non-blank text.
     */
    private val markdown = StringBuilder()
    /**
     * HTML output, with no separators between parts. Everything written here is escaped except the
     * tags themselves and nested block-quote HTML, which the nested mapper has already escaped.
     */
    private val html = StringBuilder()
    /**
     * Plain-text output. Text and code parts end with a newline, while image, video, story and
     * article parts append their text without one.
     */
    private val plainText = StringBuilder()

    /**
     * Escapes [sequence] from [start] to [end] as HTML without escaping quotes: runs of spaces
     * become "&nbsp;", characters outside printable ASCII become numeric entities and unpaired
     * surrogates are dropped.
     */
    private fun appendEscapedHtml(
        builder: StringBuilder,
        sequence: CharSequence,
        start: Int,
        end: Int
    ) {
        // pos is advanced inside some branches as well as at the bottom of the loop, so a branch
        // that consumes two characters increments it once itself.
        var pos = start
        var c: Char
        while (pos < end) {
            c = sequence[pos]
            when {
                c == '<' -> builder.append("&lt;")
                c == '>' -> builder.append("&gt;")
                c == '&' -> builder.append("&amp;")
                // A high surrogate followed by a low one becomes a single numeric entity for the
                // combined code point; for example, the pair for U+1F600 gives "&#128512;". Any
                // other surrogate, including a lone low one or a high one at the end of the range,
                // writes nothing.
                c.isSurrogate() -> {
                    if (c.isHighSurrogate() && pos + 1 < end) {
                        val c2 = sequence[pos + 1]
                        if (c2.isLowSurrogate()) {
                            // Skips the low surrogate; the loop's own increment then moves past
                            // the pair.
                            pos++
                            builder.append("&#")
                            builder.append(Character.toCodePoint(c, c2))
                            builder.append(";")
                        }
                    }
                }

                // Printable ASCII from space (0x20) to '~' (0x7E) passes through unchanged,
                // including both quote characters. That is why attribute values go through
                // appendEscapedAttribute instead.
                c <= '~' && c.code >= 0x20 -> {
                    // Let common-case (printable ASCII) take the fast path
                    if (c == ' ') {
                        // Every space except the last in a run becomes &nbsp;, so HTML keeps the
                        // run's width: three spaces give "&nbsp;&nbsp; " and a single space stays
                        // a plain space.
                        while (pos + 1 < end && sequence[pos + 1] == ' ') {
                            builder.append("&nbsp;")
                            pos++
                        }
                        builder.append(' ')
                    } else {
                        builder.append(c)
                    }
                }

                else -> {
                    // Control characters such as newline, DEL and all non-ASCII chars that are not
                    // surrogates become decimal entities; for example, '\n' gives "&#10;" and 'é'
                    // gives "&#233;".
                    builder.append("&#")
                    builder.append(c.code)
                    builder.append(";")
                }
            }
            pos++
        }
    }

    /**
     * Escapes [value] for use inside a quoted HTML attribute or as element content.
     */
    private fun appendEscapedAttribute(builder: StringBuilder, value: Any?) {
        // A null value is written as the text "null", because Any?.toString() returns that for
        // null.
        value.toString().forEach { c ->
            when (c) {
                '&' -> builder.append("&amp;")
                '"' -> builder.append("&quot;")
                '\'' -> builder.append("&#39;")
                '<' -> builder.append("&lt;")
                '>' -> builder.append("&gt;")
                else -> builder.append(c)
            }
        }
    }

    /**
     * Appends each part's output to the four shared fields in list order.
     */
    private suspend fun handleMessageParts(messageParts: List<MessagePart>?) {
        // A null or empty list returns at once and leaves the fields unchanged.
        if (messageParts.isNullOrEmpty()) return

        messageParts.forEach { part ->
            when (part) {
                is MessagePart.Text -> {
                    // A non-blank richValue takes precedence; otherwise the plain value is used.
                    var text: CharSequence = part.value

                    if (!part.richValue.isNullOrBlank()) {
                        text = part.richValue!!
                    }

                    // All three renderings below read their spans from this Spanned text. A text
                    // with no spans takes a single pass in each loop and gets no markup.
                    val parsedText = SpannedString.valueOf(text)

                    var nextSpanTransition = 0

                    // HTML pass: each iteration handles one segment up to the next CharacterStyle
                    // boundary. Any span that covers part of a segment covers all of it, so tags
                    // open and close within the segment. For example, bold on 0..4 and italic on
                    // 2..6 of "abcdef" give a strong run for "ab", both tags around "cd" and an em
                    // run for "ef", so overlapping spans still nest correctly.
                    while (nextSpanTransition < parsedText.length) {
                        val nextTransition = parsedText.nextSpanTransition(
                            nextSpanTransition, parsedText.length,
                            CharacterStyle::class.java
                        )
                        val spans =
                            parsedText.getSpans(
                                nextSpanTransition, nextTransition,
                                CharacterStyle::class.java
                            ).toList()

                        // Opening tags follow the order getSpans returned, and the closing loop
                        // below walks the same list backwards so the tags nest. CustomCodeSpan and
                        // any other CharacterStyle opens no tag here.
                        spans.indices.forEach { index ->
                            if (spans[index] is CustomBoldSpan) {
                                html.append("<strong>")
                            }

                            if (spans[index] is CustomItalicSpan) {
                                html.append("<em>")
                            }

                            if (spans[index] is CustomBoldItalicSpan) {
                                html.append("<strong><em>")
                            }

                            if (spans[index] is CustomUnderlineSpan) {
                                html.append("<ins>")
                            }

                            if (spans[index] is CustomStrikethroughSpan) {
                                html.append("<del>")
                            }

                            if (spans[index] is CustomUrlSpan) {
                                html.append("<a href=\"")
                                // The URL goes through attribute escaping, so a quote inside it
                                // cannot end the href value.
                                appendEscapedAttribute(html, (spans[index] as CustomUrlSpan).url)
                                html.append("\">")
                            }
                        }

                        // The segment text is escaped after the opening tags and before the
                        // closing ones.
                        appendEscapedHtml(
                            html,
                            parsedText,
                            nextSpanTransition,
                            nextTransition
                        )

                        spans.indices.reversed().forEach { index ->
                            if (spans[index] is CustomUrlSpan) {
                                html.append("</a>")
                            }

                            if (spans[index] is CustomStrikethroughSpan) {
                                html.append("</del>")
                            }

                            if (spans[index] is CustomUnderlineSpan) {
                                html.append("</ins>")
                            }

                            if (spans[index] is CustomBoldSpan) {
                                html.append("</strong>")
                            }

                            if (spans[index] is CustomItalicSpan) {
                                html.append("</em>")
                            }

                            if (spans[index] is CustomBoldItalicSpan) {
                                // Closes in the reverse order of the opening "<strong><em>".
                                html.append("</em></strong>")
                            }
                        }
                        nextSpanTransition = nextTransition
                    }

                    // Separates this text from earlier Markdown output. Nothing is added for the
                    // first part, or when the output so far is only whitespace.
                    if (markdown.isNotBlank()) {
                        markdown.append("\n")
                    }
                    var nextSpanMarkdownTransition = 0
                    // Markdown pass over the same segments. Bold, italic and bold-italic wrap the
                    // segment in "**", "_" and "**_"/"_**", and a link becomes "[text](url)";
                    // underline, strikethrough and code spans add no marker. For example, a link
                    // span over "docs" with url U writes "[docs](U)".
                    while (nextSpanMarkdownTransition < parsedText.length) {
                        val nextTransition = parsedText.nextSpanTransition(
                            nextSpanMarkdownTransition,
                            parsedText.length,
                            CharacterStyle::class.java
                        )
                        val spans = parsedText.getSpans(
                            nextSpanMarkdownTransition, nextTransition, CharacterStyle::class.java
                        ).toList()

                        spans.indices.forEach { index ->
                            if (spans[index] is CustomBoldSpan) {
                                markdown.append("**")
                            }

                            if (spans[index] is CustomItalicSpan) {
                                markdown.append("_")
                            }

                            if (spans[index] is CustomBoldItalicSpan) {
                                markdown.append("**_")
                            }

                            if (spans[index] is CustomUrlSpan) {
                                markdown.append("[")
                            }
                        }

                        // The segment text is copied as is, without escaping Markdown characters.
                        markdown.append(parsedText, nextSpanMarkdownTransition, nextTransition)

                        spans.indices.reversed().forEach { index ->
                            if (spans[index] is CustomUrlSpan) {
                                // The URL is written only on the closing side, after the link
                                // text.
                                markdown.append("](")
                                markdown.append((spans[index] as CustomUrlSpan).url)
                                markdown.append(")")
                            }

                            if (spans[index] is CustomBoldSpan) {
                                markdown.append("**")
                            }

                            if (spans[index] is CustomItalicSpan) {
                                markdown.append("_")
                            }

                            if (spans[index] is CustomBoldItalicSpan) {
                                markdown.append("_**")
                            }
                        }
                        nextSpanMarkdownTransition = nextTransition
                    }

                    // Plain text keeps the characters and drops every span.
                    plainText.append(parsedText)
                    plainText.append('\n')

                    // Each text part becomes one BLOCK item; the items added with += below become
                    // its nested items.
                    contentItems.add(
                        blockItem(HcContentBlock.BLOCK.value) {
                            contentItems {
                                // A blank text, including one made only of spaces, yields one item
                                // with empty contentText instead of the whitespace.
                                if (parsedText.isBlank()) {
                                    this +=
                                        contentItem {
                                            contentText = ""
                                            blockType = HcTextType.TEXT.value
                                        }
                                } else {
                                    val transitions = mutableListOf<Int>()

                                    // Spans with the same start and end collapse to one here,
                                    // because only their boundaries are needed; the styles are
                                    // read again for each segment below.
                                    val spans = parsedText
                                        .getSpans(0, parsedText.length, CharacterStyle::class.java)
                                        .distinctBy { parsedText.getSpanStart(it) to parsedText.getSpanEnd(it) }

                                    spans.forEach { transitions += listOf(parsedText.getSpanStart(it), parsedText.getSpanEnd(it)) }

                                    // Sorted boundaries with no duplicates; for example, bold on
                                    // 6..11 in "hello world" gives [6, 11].
                                    val distinctTransitions = transitions
                                        .distinct()
                                        .sorted()
                                        .toList()

                                    // With at least one span, the loop walks segments from 0
                                    // through each boundary to the end of the text. With no spans,
                                    // the run branch emits the whole text as one item.
                                    distinctTransitions
                                        .getOrNull(0)
                                        ?.let { initialTransition ->
                                            var nextTransition = initialTransition
                                            // Starting at 0 rather than at the first boundary
                                            // covers unstyled text before the first span. When a
                                            // span starts at 0, the first pass covers the empty
                                            // range 0..0.
                                            var previousTransition = 0

                                            // Each item covers the text between two consecutive span transitions
                                            while (previousTransition < parsedText.length) {
                                                val spanStart = previousTransition
                                                val spanEnd = nextTransition
                                                // The spans over this segment decide the item's
                                                // fields.
                                                val spans = parsedText.getSpans(
                                                    previousTransition,
                                                    nextTransition,
                                                    CharacterStyle::class.java
                                                ).toList()
                                                val text = parsedText.subSequence(
                                                    spanStart,
                                                    spanEnd
                                                )

                                                this +=
                                                    contentItem {
                                                        // Matching spans write their fields in getSpans
                                                        // order, so when several cover one segment, a later
                                                        // span's blockType, contentText and textType replace
                                                        // an earlier one's. Bold, italic and bold-italic set
                                                        // textType to "b", "i" and "ib", while underline and
                                                        // strikethrough set no textType.
                                                        spans.forEach { span ->
                                                            when (span) {
                                                                is CustomBoldSpan -> {
                                                                    blockType = HcContentBlock.TEXT.value
                                                                    contentText = text.toString()
                                                                    textType = "b"
                                                                }

                                                                is CustomItalicSpan -> {
                                                                    blockType = HcContentBlock.TEXT.value
                                                                    contentText = text.toString()
                                                                    textType = "i"
                                                                }

                                                                is CustomBoldItalicSpan -> {
                                                                    blockType = HcContentBlock.TEXT.value
                                                                    contentText = text.toString()
                                                                    textType = "ib"
                                                                }

                                                                is CustomUnderlineSpan -> {
                                                                    blockType = HcContentBlock.TEXT.value
                                                                    contentText = text.toString()
                                                                }

                                                                is CustomStrikethroughSpan -> {
                                                                    blockType = HcContentBlock.TEXT.value
                                                                    contentText = text.toString()
                                                                }

                                                                is CustomUrlSpan -> {
                                                                    // A link item holds its text in one nested TEXT item
                                                                    // and its URL in href.
                                                                    blockType = HcTextType.LINK.value
                                                                    href = span.url
                                                                    contentItems {
                                                                        this +=
                                                                            contentItem {
                                                                                blockType =
                                                                                    HcContentBlock.TEXT.value
                                                                                contentText =
                                                                                    text.toString()
                                                                            }
                                                                    }
                                                                }

                                                                is CustomCodeSpan -> {
                                                                    // A code span stores the segment in code rather than
                                                                    // contentText and marks the item as a code block.
                                                                    blockType = HcContentBlock.CODE.value
                                                                    code = text.toString()
                                                                    codeBlock = true
                                                                }
                                                            }
                                                        }

                                                        // A segment with none of the handled spans, such as
                                                        // the leading "hello " in the example above, gets
                                                        // the TEXT block type.
                                                        if (blockType == null) blockType = HcContentBlock.TEXT.value
                                                    }

                                                previousTransition = nextTransition
                                                // Moves to the boundary after the current one, or to
                                                // the text's end after the last boundary.
                                                // previousTransition then reaches parsedText.length
                                                // and the loop stops. For [6, 11] in an 11-char
                                                // text, the passes are 0..6 and 6..11.
                                                nextTransition = distinctTransitions
                                                    .getOrNull(distinctTransitions.indexOf(nextTransition) + 1)
                                                    ?: parsedText.length
                                            }
                                        }
                                        ?: run {
                                            this +=
                                                contentItem {
                                                    contentText = parsedText.toString()
                                                    blockType = HcTextType.TEXT.value
                                                }
                                        }
                                }
                            }
                        }
                    )
                }

                is MessagePart.File -> {}
                is MessagePart.Code -> {
                    // Code parts are fenced with triple backticks directly after earlier Markdown,
                    // without the newline that text parts get.
                    markdown.append("```")
                    val text = part.value
                    markdown.append(part.value)
                    markdown.append("```")

                    plainText.append(text)
                    plainText.append('\n')

                    html.append("<code>")
                    // Code text gets the same escaping as body text, so space runs and newlines
                    // come out as &nbsp; and &#10;.
                    appendEscapedHtml(html, text, 0, text.length)
                    html.append("</code>")

                    // Unlike a code span inside text, this item sets only code and not codeBlock.
                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.CODE.value
                            code = part.value
                        }
                }

                is MessagePart.BlockQuote -> {
                    // Nested parts are mapped by a new mapper, so its builders start empty and
                    // nothing is appended to this one's. A null values list adds nothing at all
                    // for the quote.
                    val bundle = part.values?.let { values ->
                        MessagePartsToContentMapper().map(values)
                    }

                    bundle?.let {
                        // The "> " prefix is written once, before the nested Markdown.
                        markdown.append("> ${it.markdown}")
                        markdown.append('\n')

                        plainText.append("> ${it.text}")
                        plainText.append('\n')

                        // Nested HTML is inserted without a second escape, since the nested mapper
                        // already escaped its text.
                        html.append("<blockquote>${it.html}</blockquote>")

                        contentItems +=
                            blockItem(HcContentBlock.BLOCKQUOTE.value) {
                                // The nested items become the children of a single BLOCKQUOTE
                                // item.
                                contentItems(it.content)
                            }
                    }
                }

                is MessagePart.Image -> {
                    val url = part.url

                    // The URL is used as both alt text and target: URL u gives "![u](u)".
                    markdown.append("![$url]")
                    markdown.append("($url)")

                    html.append("<img src=\"")
                    appendEscapedAttribute(html, url)
                    html.append("\"/>")

                    // No newline follows, so the text added next joins directly onto the URL.
                    plainText.append(url)

                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.IMAGE.value
                            this.url = url
                        }
                }

                is MessagePart.Video -> {
                    // Writes empty link text followed by the URL, for example "[](u)"; the HTML
                    // link shows the URL itself as its text.
                    markdown.append("[]")
                    val url = part.url
                    markdown.append("($url)")

                    html.append("<a href=\"")
                    appendEscapedAttribute(html, url)
                    html.append("\">")
                    appendEscapedAttribute(html, url)
                    html.append("</a>")

                    plainText.append(url)

                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.VIDEO.value
                            this.url = url
                        }
                }

                is MessagePart.Story -> {
                    // A story renders exactly like a video, using the URL of its type, and its
                    // item also uses the VIDEO block type.
                    val url = part.type.url

                    markdown.append("[]")
                    markdown.append("($url)")

                    html.append("<a href=\"")
                    appendEscapedAttribute(html, url)
                    html.append("\">")
                    appendEscapedAttribute(html, url)
                    html.append("</a>")

                    plainText.append(url)

                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.VIDEO.value
                            this.url = url
                        }
                }

                is MessagePart.Bot -> {
                    // Bot parts add only a content item; the text, Markdown and HTML outputs skip
                    // them.
                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.BOT.value
                            contentText = part.value
                        }
                }

                is MessagePart.Article -> {
                    // Title and URL go into Markdown as is, while the HTML versions are escaped.
                    // Plain text joins them as "title | url".
                    markdown.append("[${part.article.title}]")
                    markdown.append("(${part.article.url})")

                    html.append("<a href=\"")
                    appendEscapedAttribute(html, part.article.url)
                    html.append("\">")
                    appendEscapedAttribute(html, part.article.title)
                    html.append("</a>")

                    plainText.append(part.article.title)
                    plainText.append(" | ")
                    plainText.append(part.article.url)

                    contentItems +=
                        contentItem {
                            blockType = HcContentBlock.KNOWLEDGE_BASE.value
                            // The item refers to the article only by id, not by title or URL.
                            page = part.article.id
                        }
                }

                is MessagePart.Location -> {}
                else -> {}
            }
        }
    }

    /**
     * Runs the conversion and turns the three builders into strings. Because the fields persist,
     * calling map twice on one instance returns the second list's output appended to the first's.
     */
    override suspend fun map(sourceObject: List<MessagePart>?): MessageContentBundle {
        handleMessageParts(sourceObject)

        return MessageContentBundle(
            text = plainText.toString(),
            markdown = markdown.toString(),
            html = html.toString(),
            content = contentItems
        )
    }
}
