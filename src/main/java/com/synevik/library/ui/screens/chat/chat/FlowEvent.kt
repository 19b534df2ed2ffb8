package com.synevik.library.ui.screens.chat.chat

/** A one-off event of the chat screen (e.g. the text of a message to copy). */
typealias FlowEvent = Any
