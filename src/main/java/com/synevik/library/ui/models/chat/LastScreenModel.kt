package com.synevik.library.ui.models.chat

/** Where the SDK's main screen should open: the chats list or the last open chat. */
internal data class LastScreenModel(
    val customerHasChats: Boolean,
    val navDestination: String?,
    val chatId: Int?,
    val isBroadcast: Boolean
)
