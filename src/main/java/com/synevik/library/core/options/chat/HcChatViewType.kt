/*
 * Enumerates four chat and KB view modes, with an empty companion object.
 */
package com.synevik.library.core.options.chat

enum class HcChatViewType {
    CHAT_ONLY,
    CHAT_FIRST,
    KB_ONLY,
    KB_FIRST;

    /**
     * The empty companion lets extension members be declared on HcChatViewType.Companion.
     */
    companion object
}
