/*
 * Overwrites one DAgent row matched by id, binding every column for the SET part and the id a
 * second time for the WHERE clause.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent

class AgentsDaoImplClosure3 : EntityDeleteOrUpdateAdapter<DAgent>() {
    /**
     * OR REPLACE lets the update remove any other row it would clash with on a unique key, instead
     * of aborting.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `DAgent` SET `id` = ?,`avatar` = ?,`role` = ?,`fullName` = ?,`locale` = ?,`isOnline` = ?,`isDisabled` = ?,`isVisible` = ? WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: DAgent,
    ) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindText(index = 2, value = entity.avatar)
        statement.bindText(index = 3, value = entity.role)
        statement.bindText(index = 4, value = entity.fullName)
        statement.bindText(index = 5, value = entity.locale)
        statement.bindLong(index = 6, value = if (entity.isOnline) 1L else 0L)
        statement.bindLong(index = 7, value = if (entity.isDisabled) 1L else 0L)
        statement.bindLong(index = 8, value = if (entity.isVisible) 1L else 0L)
        // The ninth placeholder is the WHERE id. It takes the same id as the first, so the row
        // keeps its key.
        statement.bindLong(index = 9, value = entity.id.toLong())
    }
}
