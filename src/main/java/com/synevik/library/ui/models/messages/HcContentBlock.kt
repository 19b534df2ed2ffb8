/*
 * Enumerates content block kinds, each carrying the string value that identifies it, such as
 * "knowledgeBase".
 */
package com.synevik.library.ui.models.messages

enum class HcContentBlock(val value: String) {
    NONE(""),
    BLOCK("block"),
    TEXT("text"),
    BOT("bot"),
    CODE("code"),
    IMAGE("image"),
    BLOCKQUOTE("blockquote"),
    LOCATION("location"),
    VIDEO("video"),
    KNOWLEDGE_BASE("knowledgeBase");

    companion object
}
