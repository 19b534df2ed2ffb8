/*
 * Contract only: observe all drafts or one chat's draft text as flows, and load, save or delete a
 * draft by chat ID from coroutines.
 */
package com.synevik.library.repository

import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import kotlinx.coroutines.flow.Flow

/** The chats' unsent drafts, one per chat. */
interface DraftMessagesRepositoryI {
    fun getDraftMessagesFlow(): Flow<List<DDraftMessage>?>

    fun getDraftMessageFlow(chatId: Int): Flow<String?>

    suspend fun loadDraftMessage(chatId: Int): String?

    suspend fun deleteDraftMessage(chatId: Int)

    suspend fun saveDraftMessage(chatId: Int, text: String)
}
