/*
 * Extends Markwon rendering for articles by hooking an info-box tag handler into the HTML plugin
 * and replacing how plain text nodes are written out.
 */
package com.synevik.library.utils.markdown

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import org.commonmark.node.Text

internal class HcArticlePlugin: AbstractMarkwonPlugin() {

    override fun configure(registry: MarkwonPlugin.Registry) {
        // The handler is attached to the HtmlPlugin instance the registry resolves, so HtmlPlugin
        // must be registered alongside this plugin.
        registry.require(HtmlPlugin::class.java) { htmlPlugin ->
            htmlPlugin.addHandler(
                InfoBoxTagHandler())
        }
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        // Each Text node's literal is appended to the output as is, then any children are visited.
        builder.on(Text::class.java, object : MarkwonVisitor.NodeVisitor<Text> {
            override fun visit(v: MarkwonVisitor, node: Text) {
                v.builder().append(node.literal)
                v.visitChildren(node)
            }
        })
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
    }

    override fun configureTheme(builder: MarkwonTheme.Builder) {
    }

    interface Listener
}
