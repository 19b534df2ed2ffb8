/*
 * Holds the unread chats count and whether the customer has chats.
 */
package com.synevik.library.repository.models.state

internal data class ChatsStateModel(
    val unreadChatsCount: Int,
    val customerHasChats: Boolean
)
