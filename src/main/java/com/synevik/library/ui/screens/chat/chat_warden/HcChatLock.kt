package com.synevik.library.ui.screens.chat.chat_warden

/** Why the customer can't type freely in the chat. */
sealed class HcChatLock {
    /** A chat bot leads the conversation. */
    data object Bot : HcChatLock()

    /** The chat is closed. */
    data object Closed : HcChatLock()
}
