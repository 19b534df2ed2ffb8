/*
 * Declares insert and delete operations for draft messages for DAOs that extend it. An insert
 * replaces any row it conflicts with.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDraftMessage(message: DDraftMessage)

    @Delete
    suspend fun deleteDraftMessage(message: DDraftMessage)
}
