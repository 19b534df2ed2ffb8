package com.synevik.library.utils.uri

/** A link tapped in the chat, by what opens it: a browser, a mail app, the dialler, or the app itself. */
sealed class Link {
    abstract val url: String

    data class Web(override val url: String) : Link()

    data class Email(override val url: String) : Link()

    data class Phone(override val url: String) : Link()

    data class Deep(override val url: String) : Link()
}
