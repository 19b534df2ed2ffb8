package com.synevik.library.ui.models.chat

/** Presence of a person of the chat. */
enum class UserState {
    ONLINE,
    OFFLINE,
    TYPING,
    /**
     * SOMEONE_TYPING is separate from TYPING; an exhaustive when must cover both.
     */
    SOMEONE_TYPING
}
