/*
 * Declares the Room database: its schema version, the six entity tables, the shared type
 * converters, and one accessor for each DAO. Room generates the concrete subclass that backs these
 * accessors.
 */
package com.synevik.library.repository.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.synevik.library.repository.storage.database.converters.Converters

import com.synevik.library.repository.storage.database.dao.AgentsDao
import com.synevik.library.repository.storage.database.dao.DraftMessagesDao
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.database.dao.KbDao
import com.synevik.library.repository.storage.database.dao.MessagesDao
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import com.synevik.library.repository.storage.database.models.chat.files.DFile
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory
import com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory

/**
 * Raising this version needs a Migration from 4 to the new number, or Room cannot open databases
 * made by earlier versions.
 */
@Database(
    version = 4,
    entities = [
        DRatingHistory::class,
        DViewingHistory::class,
        DAgent::class,
        DFile::class,
        DDraftMessage::class,
        DMessageOutModel::class
    ]
)
/**
 * Converters are used for entity fields that SQLite cannot store directly.
 */
@TypeConverters(value = [Converters::class])
abstract class HcSdkDatabase : RoomDatabase() {

    /**
     * Each accessor returns a Room-generated implementation bound to this database.
     */
    abstract fun agentsDao(): AgentsDao

    abstract fun kbDao(): KbDao

    abstract fun draftMessagesDao(): DraftMessagesDao

    abstract fun filesDao(): FilesDao

    abstract fun messagesDao(): MessagesDao

    /**
     * The empty companion gives a receiver for extension functions on HcSdkDatabase.Companion.
     */
    companion object
}
