/*
 * Room entity pairing a chat id with its draft text, which may be null, and a timestamp.
 */
package com.synevik.library.repository.storage.database.models.chat.draft

import androidx.room.Entity

@Entity
data class DDraftMessage(
    val text: String?,
    val chatId: Int,
    val timestamp: Long
) {
    // Hash and string list chatId first, unlike the constructor order
    override fun hashCode(): Int {
        var result = chatId.hashCode()
        // Null text adds 0 here, and all three fields that equals compares feed the hash, so the
        // two stay consistent.
        result = result * 31 + (text?.hashCode() ?: 0)
        return result * 31 + timestamp.hashCode()
    }

    override fun toString(): String =
        "DDraftMessage(chatId=$chatId, text=$text, timestamp=$timestamp)"
}
