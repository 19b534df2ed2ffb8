/*
 * Overwrites a DDraftMessage row matched by chatId, binding the new column values and then the
 * chatId again for the WHERE clause.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

class DraftMessagesDaoImplClosure3 : EntityDeleteOrUpdateAdapter<DDraftMessage>() {
    override fun createQuery(): String =
        "UPDATE OR REPLACE `DDraftMessage` SET `chatId` = ?,`text` = ?,`timestamp` = ? WHERE `chatId` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: DDraftMessage,
    ) {
        statement.bindLong(index = 1, value = entity.chatId.toLong())
        // The text column is nullable, so a missing text is written as SQL NULL rather than passed
        // to bindText.
        if (entity.text == null) {
            statement.bindNull(index = 2)
        } else {
            statement.bindText(index = 2, value = entity.text)
        }
        statement.bindLong(index = 3, value = entity.timestamp)
        // The fourth placeholder is the WHERE key, and it reuses the chatId bound first.
        statement.bindLong(index = 4, value = entity.chatId.toLong())
    }
}
