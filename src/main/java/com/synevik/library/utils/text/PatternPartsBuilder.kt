/*
 * Splits message text into typed MessagePart objects. Patterns given to addPattern are matched in
 * the order they were added. Each accepted match adds its start and end as cut points, and its
 * range is mapped to its part class. Consecutive cut points then form slices. Each slice becomes a
 * part of its mapped class, or of the Text class when it has none, and text slices go through
 * TextParsingTools.
 */
package com.synevik.library.utils.text

import com.gapps.library.utils.isVideoServiceUrl
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import java.util.regex.Pattern

internal class PatternPartsBuilder(
    private val textParser: TextParsingTools
) {
    private val partPatterns = arrayListOf<PartPatternItem>()
    private val patterns = arrayListOf<Pattern>()
    private var defaultPartClass: Class<out MessagePart> = MessagePart.Text::class.java

    fun parseParts(text: String, senderRole: MessageModel.From): List<MessagePart> {
        val rangePartClassList = linkedMapOf<IntRange, Class<out MessagePart>>()
        // Cut points start at 0 so the first slice begins at the text start. The sorted set keeps
        // them ordered and merges duplicates where matches touch.
        val indices = sortedSetOf(0)
        val rangesToIgnore = mutableListOf<IntRange>()

        patterns.forEach { pattern ->
            val regex = pattern.toRegex()
            regex.findAll(text).forEach { rangesToIgnore.add(it.range) }
        }

        partPatterns.forEach { patternItem ->
            val matcher = patternItem.pattern.matcher(text)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()

                // A match is skipped only when both its start and its exclusive end lie inside one
                // range found by the patterns list.
                if (!rangesToIgnore.any { range ->
                        (start in range && end in range)
                }) {

                    indices.add(start)
                    indices.add(end)
                    // The key uses the exclusive end, so it equals the range built from two
                    // consecutive cut points later; e.g. a match over characters 3 to 6 is stored
                    // as 3..7 and found for the slice from 3 to 7.
                    rangePartClassList[start..end] = patternItem.partClass

                    // Nested matches collapse. A stored range strictly inside the new match loses
                    // its cut points, and the new match loses its own when it lies strictly inside
                    // a stored range.
                    rangePartClassList.keys.forEach { range ->
                        if (range.first > start && range.last < end) {
                            indices.remove(range.first)
                            indices.remove(range.last)
                        }

                        if (range.first < start && range.last > end) {
                            indices.remove(start)
                            indices.remove(end)
                        }
                    }
                }
            }
        }

        // Adds the closing cut so that text after the last match becomes a slice; e.g. "hi" with
        // no matches gives cut points 0 and 2, so one slice.
        if (indices.last() != text.lastIndex || text.length == 1) {
            indices.add(text.length)
        }

        return indices.zipWithNext().map { indexPair ->
            val range = indexPair.first..indexPair.second
            // Gaps between matches and merged slices have no exact key and use defaultPartClass.
            val partClass = rangePartClassList[range] ?: defaultPartClass
            val substring = text.substring(indexPair.first until indexPair.second).trim()

            when (partClass) {
                // File, Article and Location parts are built from default models, and the slice
                // text is not used.
                MessagePart.File::class.java -> MessagePart.File(MessageModel.File())
                MessagePart.Article::class.java -> MessagePart.Article(MessageModel.Article())
                MessagePart.Text::class.java -> {
                    val parsedText = textParser.parseText(substring, senderRole)

                    if (parsedText.isEmojiOnly) {
                        MessagePart.Emoji(parsedText.text())
                    } else {
                        MessagePart.Text(parsedText.text(), null)
                    }
                }
                MessagePart.Location::class.java -> MessagePart.Location(MessageModel.Location(0.0, 0.0))
                MessagePart.Video::class.java -> {
                    // A slice that is a whole iframe tag, raw or HTML-escaped, becomes a Video
                    // part when isVideoServiceUrl accepts its src. Otherwise it becomes a markdown
                    // link to the src, using the title attribute or a fixed fallback title.
                    val iframeRegex = Regex("(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)")
                    val urlRegex = Regex("((?<=src=\").*?(?=[\"]))|((?<=title=\").*?(?=[\"]))")

                    if (iframeRegex.matches(substring)) {
                        val preview = urlRegex.findAll(substring).map { it.groupValues[1] }.firstOrNull { it.isNotEmpty() }.orEmpty()
                        val title = urlRegex.findAll(substring).map { it.groupValues[2] }.firstOrNull { it.isNotBlank() } ?: "\ud83c\udf10 Iframe"

                        return@map if (isVideoServiceUrl(preview)) {
                            MessagePart.Video(url = preview)
                        } else {
                            val parsedText = textParser.parseText("[$title]($preview)", senderRole)
                            MessagePart.Text(parsedText.text(), null)
                        }
                    }

                    // Slices that are not an iframe become a Video part with the slice text
                    // unchanged.
                    MessagePart.Video(substring)
                }
                MessagePart.Image::class.java -> {
                    var newSubstring = substring
                    // For markdown image syntax, group 1 captures the URL; e.g. ![a](pic.png "t")
                    // gives pic.png. Other slices pass through unchanged.
                    val regex = Regex("!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)")

                    if (regex.matches(newSubstring)) {
                        regex.find(newSubstring)?.groups?.get(1)?.let { matchGroup ->
                            newSubstring = matchGroup.value
                        }
                    }

                    MessagePart.Image(newSubstring, null)
                }
                else -> null
            }
        }.filterNotNull()
    }

    fun addPattern(pattern: Pattern, partClass: Class<out MessagePart>) {
        partPatterns.add(PartPatternItem(pattern, partClass))
    }

    class PartPatternItem(val pattern: Pattern, val partClass: Class<out MessagePart>)
}
