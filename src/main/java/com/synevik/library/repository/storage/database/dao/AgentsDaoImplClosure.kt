/*
 * Writes one DAgent as a row: createQuery gives the statement text, and bind fills its eight
 * placeholders from the entity's fields.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent

class AgentsDaoImplClosure : EntityInsertAdapter<DAgent>() {
    /**
     * OR REPLACE means a row that clashes on a unique key, such as an existing id, is deleted and
     * replaced instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DAgent` (`id`,`avatar`,`role`,`fullName`,`locale`,`isOnline`,`isDisabled`,`isVisible`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: DAgent,
    ) {
        // Placeholder indexes start at 1 and follow the column order in the statement; changing
        // either side without the other misplaces values.
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindText(index = 2, value = entity.avatar)
        statement.bindText(index = 3, value = entity.role)
        statement.bindText(index = 4, value = entity.fullName)
        statement.bindText(index = 5, value = entity.locale)
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        statement.bindLong(index = 6, value = if (entity.isOnline) 1L else 0L)
        statement.bindLong(index = 7, value = if (entity.isDisabled) 1L else 0L)
        statement.bindLong(index = 8, value = if (entity.isVisible) 1L else 0L)
    }
}
