/*
 * Maps a stored status string back to a DFile.Status for Room, matching each entry's value
 * case-insensitively and falling back to PENDING when nothing matches.
 */
package com.synevik.library.repository.storage.database.converters

import androidx.room.TypeConverter
import com.synevik.library.repository.storage.database.models.chat.files.DFile

object Converters {
    @TypeConverter
    fun parseStatus(value: String): DFile.Status {
        return DFile.Status.entries.find { it.value.equals(other = value, ignoreCase = true) }
            ?: DFile.Status.PENDING
    }
}
