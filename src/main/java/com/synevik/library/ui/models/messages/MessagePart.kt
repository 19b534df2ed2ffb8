/*
 * Defines the kinds of part a chat message can hold and turns each one into a short one-line
 * preview. Text parts show their rich text with several span types removed, or else their markdown
 * rendered inline. Image, file, video, article, story and location parts show a drawable icon next
 * to a label through textWithIcon, tinted with the given color and sized to the given text size.
 * BlockQuote previews only its last nested part, and parts with nothing to show fall back to
 * "...".
 */
package com.synevik.library.ui.models.messages

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan

import androidx.annotation.ColorInt

import com.synevik.library.R
import com.synevik.library.utils.extensions.spToPx
import com.synevik.library.utils.extensions.textWithIcon
import com.synevik.library.utils.text.MarkwonThemeHelper
import com.synevik.library.utils.text.SCharSequence
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.uri.SUri

import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.LinkSpan

import kotlinx.parcelize.Parcelize

sealed class MessagePart : Parcelable {
    companion object {
        /**
         * Convenience overload that fills in HcColorDelegate.DEFAULT_COLOR and a text size of 15
         * sp converted to pixels with spToPx before calling the member toDisplayText.
         */
        @JvmStatic
        fun MessagePart.toDisplayText(
            context: Context,
            @ColorInt color: Int = HcColorDelegate.DEFAULT_COLOR
        ): CharSequence = toDisplayText(color, context.spToPx(15), context)
    }

    /**
     * Base result, returned by any part that does not override this method.
     */
    open fun toDisplayText(
        @ColorInt color: Int,
        textSize: Float,
        context: Context
    ): CharSequence = "..."

    @Parcelize
    data class Text(
        val value: String = "",
        val richValue: CharSequence? = null
    ) : MessagePart() {

        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            // Rich text takes precedence over value. SpannableString.valueOf returns the same
            // object when richValue is already a SpannableString, so in that case the spans are
            // removed from richValue itself.
            if (richValue != null && !richValue.isBlank()) {
                return SpannableString.valueOf(richValue).apply {
                    SCharSequence.removeSpans(
                        this,
                        LinkSpan::class.java,
                        URLSpan::class.java,
                        RelativeSizeSpan::class.java,
                        HeadingSpan::class.java,
                        ForegroundColorSpan::class.java,
                        CodeSpan::class.java
                    )
                }
            }

            // Markdown is rendered only when value is non-empty, and a new theme is built on every
            // call. An empty value leaves markdown null.
            val markdown: CharSequence? =
                if (value.isNotEmpty()) {
                    val themeBuilder = MarkwonThemeHelper.Builder()
                    val theme = MarkwonThemeHelper(themeBuilder)
                    SCharSequence(
                        context,
                        theme,
                        value
                    ).render(isInline = true)
                } else {
                    null
                }

            // Covers the case where both richValue and value are empty.
            val preview = markdown ?: "..."

            // The replaced text is not used; the preview keeps its line breaks
            preview.replace(Regex("\n"), " ")

            // A render that contains only whitespace also becomes "...".
            return preview
                .run {
                    if (isBlank()) "..." else this
                }
        }
    }

    @Parcelize
    data class System(val value: CharSequence) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence = value
    }

    @Parcelize
    data class Code(val value: String) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence = value
    }

    @Parcelize
    data class Bot(val value: String) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence = value
    }

    @Parcelize
    data class Image(
        val url: String?,
        val uri: SUri?
    ) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            // The preview uses only a fixed icon and a localized label, so url and uri have no
            // effect on it.
            val hcImage = R.drawable.hc_image
            val text = context.getString(R.string.hc_message_image)

            return textWithIcon(context, hcImage, color, text, textSize)
        }
    }

    @Parcelize
    data class File(val file: MessageModel.File) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            val hcFile = R.drawable.hc_paperclip
            // Uses the file's own name when it has one, otherwise the generic localized file
            // label.
            val text = (file.name ?: context.getString(R.string.hc_message_file))

            return textWithIcon(context, hcFile, color, text, textSize)
        }
    }

    @Parcelize
    data class Emoji(val value: CharSequence?): MessagePart() {
        /**
         * A null emoji value falls back to "...".
         */
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence = value ?: "..."
    }

    @Parcelize
    data class Video(val url: String) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            val hcVideo = R.drawable.hc_video_play
            val text = context.getString(R.string.hc_message_video)

            return textWithIcon(context, hcVideo, color, text, textSize)
        }
    }

    @Parcelize
    data class Article(val article: MessageModel.Article) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            val hcArticle = R.drawable.hc_article
            // Uses the article title when it is present, otherwise the generic localized article
            // label.
            val text = (article.title ?: context.getString(R.string.hc_message_article))

            return textWithIcon(context, hcArticle, color, text, textSize)
        }
    }

    @Parcelize
    data class Story(val type: Type) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            // Stories use the same play icon as Video, with their own story label.
            val hcVideo = R.drawable.hc_video_play
            val text = context.getString(R.string.hc_message_story)

            return textWithIcon(context, hcVideo, color, text, textSize)
        }

        /**
         * The properties are open and nullable here so that subclasses can narrow them. Instagram
         * redeclares url as non-null while width and height stay optional.
         */
        @Parcelize
        sealed class Type(
            open val url: String?,
            open val width: Int?,
            open val height: Int?
        ) : Parcelable {

            @Parcelize
            class Instagram(
                override val url: String,
                override val width: Int?,
                override val height: Int?
            ) : Type(url, width, height)

        }

    }

    @Parcelize
    data class Location(val location: MessageModel.Location) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            val hcMapPoint = R.drawable.fhc_map_point
            val text = context.getString(R.string.hc_message_location)

            return textWithIcon(context, hcMapPoint, color, text, textSize)
        }
    }

    @Parcelize
    data class BlockQuote(val values: List<MessagePart>?) : MessagePart() {
        override fun toDisplayText(
            @ColorInt color: Int,
            textSize: Float,
            context: Context
        ): CharSequence {
            // Only the last nested part is shown, and nested quotes recurse the same way. For
            // example, values [Text("a"), Image(...)] preview as the image icon and label. A null
            // or empty list gives "...".
            return values?.lastOrNull()?.toDisplayText(
                color, textSize, context
            ) ?: "..."
        }
    }
}
