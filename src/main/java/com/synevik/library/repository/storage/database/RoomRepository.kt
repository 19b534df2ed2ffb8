/*
 * Wraps the database with two maintenance operations: wiping every table on the IO dispatcher, and
 * deleting one chat's draft only when a draft is found for it.
 */
package com.synevik.library.repository.storage.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomRepository internal constructor(internal val database: HcSdkDatabase) {
    /**
     * Room rejects clearAllTables on the main thread, so the work is moved to the IO dispatcher.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        database.clearAllTables()
    }

    suspend fun removeDraftMessage(chatId: Int) {
        val message = database.draftMessagesDao().getDraftMessage(chatId)
        // When the chat has no draft, nothing is deleted.
        if (message != null) {
            database.draftMessagesDao().deleteDraftMessage(message)
        }
    }
}
