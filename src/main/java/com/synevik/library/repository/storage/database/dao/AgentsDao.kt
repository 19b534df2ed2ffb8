/*
 * Declares Room queries that read agents, either every row or only the rows marked visible.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent

@Dao
interface AgentsDao : BaseDao<DAgent> {
    @Query("SELECT * FROM DAgent")
    suspend fun getAgents(): List<DAgent>

    /**
     * Booleans are stored as 1 or 0, so this keeps only rows whose isVisible flag is true.
     */
    @Query("SELECT * FROM DAgent WHERE isVisible = 1")
    suspend fun getVisibleAgents(): List<DAgent>
}
