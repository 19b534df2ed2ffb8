/*
 * Declares Room access to stored files: lookups by url or uri, inserts that replace on conflict, a
 * whole-row update, and a status change that reads and writes in one transaction.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.synevik.library.repository.storage.database.models.chat.files.DFile

@Dao
interface FilesDao {
    /**
     * LIMIT 1 returns at most one row even if several share the url, and null when none match.
     */
    @Query("SELECT * FROM DFile WHERE url = :url LIMIT 1")
    suspend fun getFileByUrl(url: String): DFile?

    @Query("SELECT * FROM DFile WHERE uri = :uri LIMIT 1")
    suspend fun getFile(uri: String): DFile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFile(entity: DFile)

    /**
     * Inserts the whole list in one call, and each entry that conflicts replaces the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFiles(entities: List<DFile>)

    @Update
    suspend fun updateFile(entity: DFile)

    @Transaction
    suspend fun updateStatus(uri: String, status: DFile.Status) {
        val dFile = getFile(uri)
        // An unknown uri leaves the table unchanged and reports nothing to the caller.
        if (dFile == null) {
            return
        }

        dFile.status = status

        updateFile(dFile)
    }
}
