package com.synevik.library.ui.models.chat

import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState

/** A chat as the chat screen shows it. */
internal data class ChatData(
    val id: Int = -1,
    val status: Int = 0,
    val botLocked: Boolean = false,
    val onliner: Boolean = false,
    val messagesRead: Boolean = false,
    val customer: HcUserModel? = null,
    val pendingChannels: Set<String>? = null,
    val isChatCreationAllowed: ChatCreationAllowedState = ChatCreationAllowedState.Unknown,
)
