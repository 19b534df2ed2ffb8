package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.synevik.library.repository.storage.database.models.chat.files.DFile

@Dao
interface FilesDao {
    @Query("SELECT * FROM DFile WHERE id = :fileId")
    suspend fun findFileById(fileId: String): DFile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFile(dFile: DFile)

    @Update
    suspend fun updateFile(file: DFile)

    @Query("DELETE FROM DFile WHERE id = :fileId")
    suspend fun deleteFileById(fileId: String)

    @Delete()
    suspend fun deleteFiles(files: List<DFile>)

    suspend fun updateStatus(fileId: String, status: DFile.Status) {
        val dFile = findFileById(fileId)
        if (dFile == null) {
            return
        }

        dFile.status = status

        updateFile(dFile)
    }
}
