/*
 * Custom commonmark node for an info box; accept calls the visitor's CustomNode overload, so a
 * renderer can match it by class.
 */
package com.synevik.library.utils.markdown

import org.commonmark.node.CustomNode
import org.commonmark.node.Visitor

class InfoBoxNode : CustomNode() {

    override fun accept(visitor: Visitor) {
        visitor.visit(this)
    }
}
