/*
 * Declares Room access to stored drafts as observable flows for all drafts or one chat's draft,
 * plus a one-shot suspend lookup by chat id.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import kotlinx.coroutines.flow.Flow

@Dao
interface DraftMessagesDao : BaseDao<DDraftMessage> {
    @Query("SELECT * FROM DDraftMessage")
    fun getAllDrafts(): Flow<List<DDraftMessage>>

    /**
     * Emits null while the chat has no draft and a new value each time the draft table changes.
     */
    @Query("SELECT * FROM DDraftMessage WHERE chatId = :chatId")
    fun observeDraftMessage(chatId: Int): Flow<DDraftMessage?>

    @Query("SELECT * FROM DDraftMessage WHERE chatId = :chatId")
    suspend fun getDraftMessage(chatId: Int): DDraftMessage?
}
