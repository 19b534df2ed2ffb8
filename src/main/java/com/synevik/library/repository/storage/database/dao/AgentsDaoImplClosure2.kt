/*
 * Deletes one DAgent row by its id, using the entity only to supply that key.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent

class AgentsDaoImplClosure2 : EntityDeleteOrUpdateAdapter<DAgent>() {
    override fun createQuery(): String = "DELETE FROM `DAgent` WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: DAgent,
    ) {
        // Only the id is bound, so the entity's other fields play no part in the delete.
        statement.bindLong(index = 1, value = entity.id.toLong())
    }
}
