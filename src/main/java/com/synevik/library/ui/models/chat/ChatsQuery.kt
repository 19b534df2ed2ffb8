package com.synevik.library.ui.models.chat

/** One page request of the chats list: the search text and the offset to load from. */
internal data class ChatsQuery(
    val query: String? = null,
    val offset: Int = 0
) {
    companion object {
        fun of(query: String?, offset: Int): ChatsQuery = ChatsQuery(query, offset)
    }
}
