package com.synevik.library.utils.text

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import io.noties.markwon.Markwon
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageSizeResolverDef

/** A message's markdown source, rendered into styled text with the given theme. */
class SCharSequence(
    private val context: Context,
    private val theme: MarkwonThemeHelper,
    private var source: String
) {

    /** Whether the text holds emoji only (and blanks), shown big. */
    val isEmojiOnly: Boolean
        get() {
            val trimmed = source.trim()
            if (trimmed.isEmpty()) return false
            var index = 0
            while (index < trimmed.length) {
                val codePoint = trimmed.codePointAt(index)
                val emoji = Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() ||
                    Character.isWhitespace(codePoint) ||
                    codePoint == 0x200D || codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF
                if (!emoji) return false
                index += Character.charCount(codePoint)
            }
            return true
        }

    /** The markdown source. */
    fun text(): String = source

    /** Turns bare web addresses into markdown links; [keepRaw] leaves them as they are. */
    fun convertLinks(keepRaw: Boolean) {
        if (keepRaw) return
        source = URL_REGEX.replace(source) { "[${it.value}](${it.value})" }
    }

    /** The styled text; [isInline] joins its paragraphs into one line of preview. */
    fun render(isInline: Boolean = false): CharSequence {
        val markwon = Markwon.builder(context).usePlugin(theme).build()
        val rendered = markwon.toMarkdown(source)
        if (!isInline) return rendered.trimEnd()
        val line = SpannableStringBuilder(rendered)
        line.indices.filter { line[it] == '\n' }.forEach { line.replace(it, it + 1, " ") }
        return line.trim()
    }

    /** Images of the markdown sized by the screen density. */
    class DensityImageSizeResolver : ImageSizeResolverDef() {
        override fun resolveImageSize(drawable: AsyncDrawable): Rect {
            val bounds = super.resolveImageSize(drawable)
            val density = android.content.res.Resources.getSystem().displayMetrics.density
            return Rect(0, 0, (bounds.width() * density).toInt(), (bounds.height() * density).toInt())
        }
    }

    companion object {
        private val URL_REGEX = Regex("(?<![(\\[<])https?://[^\\s)\\]]+")

        /** Removes the spans of the given kinds from [spannable]. */
        @JvmStatic
        fun removeSpans(spannable: Spannable, vararg kinds: Class<*>) {
            kinds.forEach { kind ->
                spannable.getSpans(0, spannable.length, kind).forEach { spannable.removeSpan(it) }
            }
        }
    }
}
