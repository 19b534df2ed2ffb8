/*
 * Reads agents and chat drafts from the Room database held by the repository wrapper, and maps
 * agent rows to HcUserModel. Draft operations are keyed by chat id: streams expose all drafts or
 * one chat's text, loading returns the stored text or null, saving stamps the current time, and
 * deletion goes through the wrapper.
 */
package com.synevik.library.repository.storage

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.mappers.user_model.UserModelDAgentListMapper
import com.synevik.library.repository.models.mappers.user_model.UserModelDAgentMapper
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class HcStorageRepository(
    private val roomRepository: RoomRepository,
) : DraftMessagesRepositoryI {

    var currentDraftId: Int = -1

    //region agents
    suspend fun getAgent(): HcUserModel {
        // Maps only the first agent row from the DAO; when there are no rows, first() throws
        // NoSuchElementException rather than returning null.
        return UserModelDAgentMapper().map(
            roomRepository
                .database
                .agentsDao()
                .getAgents()
                .first()
        )
    }

    suspend fun getAllAgents(): List<HcUserModel>? {
        return UserModelDAgentListMapper().map(
            roomRepository
                .database
                .agentsDao()
                .getAgents()
        )
    }
    //endregion

    //region drafts
    override fun getDraftMessagesFlow(): Flow<List<DDraftMessage>?> {
        return roomRepository
            .database
            .draftMessagesDao()
            .getAllDrafts()
    }

    override fun getDraftMessageFlow(chatId: Int): Flow<String?> {
        // Emits null whenever the chat has no draft row, because only the row's text is passed on.
        return roomRepository
            .database
            .draftMessagesDao()
            .observeDraftMessage(chatId)
            .map { it?.text }
    }

    override suspend fun loadDraftMessage(chatId: Int): String? {
        return roomRepository.database.draftMessagesDao().getDraftMessage(chatId)?.text
    }

    override suspend fun deleteDraftMessage(chatId: Int) {
        // Removal goes through the wrapper, while the other draft methods call the DAO directly.
        roomRepository.removeDraftMessage(chatId)
    }

    override suspend fun saveDraftMessage(chatId: Int, text: String) {
        // The timestamp is wall-clock milliseconds at the moment of saving.
        roomRepository.database.draftMessagesDao().saveDraftMessage(
            DDraftMessage(text = text, chatId = chatId, timestamp = System.currentTimeMillis())
        )
    }
    //endregion
}
