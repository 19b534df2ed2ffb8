package com.synevik.library.repository.storage.database.dao

import androidx.sqlite.SQLiteConnection
import com.synevik.library.repository.storage.database.models.chat.files.DFile

// kind 0 updates the file and returns Unit, any other kind inserts it and returns the adapter's result
class FilesDaoConnectionFunction(
    val dao: FilesDao_Impl,
    val file: DFile,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        return when (kind) {
            0 -> {
                dao.fileUpdateAdapter.handle(_connection, file)
                Unit
            }

            else -> {
                dao.fileInsertAdapter.insertAndReturnId(_connection, file)
            }
        }
    }
}
