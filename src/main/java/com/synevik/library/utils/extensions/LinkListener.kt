package com.synevik.library.utils.extensions

import com.synevik.library.utils.uri.Link

/** Told when a link in a text is tapped or long-pressed. */
interface LinkListener {
    fun onLinkClicked(link: Link)

    /**
     * A long press on the link, reported apart from a tap.
     */
    fun onLinkLongPressed(link: Link)
}
