/*
 * A Markwon plugin that sets link, code and quote colours from its Builder and puts the SDK's own
 * span classes in place of Markwon's for bold, italic, inline code and links. Markwon calls both
 * overrides while it is being built, and the Builder's values are read at that time.
 */
package com.synevik.library.utils.text

import androidx.annotation.ColorInt
import com.synevik.library.utils.text.spans.CustomBoldSpan
import com.synevik.library.utils.text.spans.CustomCodeSpan
import com.synevik.library.utils.text.spans.CustomItalicSpan
import com.synevik.library.utils.text.spans.CustomUrlSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.Link
import org.commonmark.node.StrongEmphasis

/** The colours of rendered markdown, and the message spans its bold, italic, code and links become. */
class MarkwonThemeHelper(private val builder: Builder) : AbstractMarkwonPlugin() {

    class Builder {
        @ColorInt var linkColor: Int? = null
        @ColorInt var codeColor: Int? = null
        @ColorInt var codeBackgroundColor: Int? = null
        @ColorInt var quoteColor: Int? = null
    }

    override fun configureTheme(theme: MarkwonTheme.Builder) {
        // Each colour is applied only when set; a null keeps Markwon's default.
        builder.linkColor?.let { theme.linkColor(it) }
        builder.codeColor?.let { theme.codeTextColor(it) }
        builder.codeBackgroundColor?.let { theme.codeBackgroundColor(it) }
        builder.quoteColor?.let { theme.blockQuoteColor(it) }
    }

    /**
     * setFactory replaces the node's existing factory, so these nodes get only the custom spans.
     */
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        builder.setFactory(StrongEmphasis::class.java, SpanFactory { _, _ -> CustomBoldSpan() })
        builder.setFactory(Emphasis::class.java, SpanFactory { _, _ -> CustomItalicSpan() })
        builder.setFactory(Code::class.java, SpanFactory { _, _ -> CustomCodeSpan() })
        // require throws when the link-destination prop is absent from the render props.
        builder.setFactory(Link::class.java, SpanFactory { _, props -> CustomUrlSpan(CoreProps.LINK_DESTINATION.require(props)) })
    }
}
