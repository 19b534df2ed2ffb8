/*
 * Loads one page of chats from the remote repository, maps the results, and records in the
 * in-memory repository whether the customer has any chats.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcChatsPageUseCase(
    private val chatInfoMapper: NChatDataToChatInfoMapper,
    private val remoteRepository: HcRemoteRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    suspend operator fun invoke(page: Int, limit: Int, status: Int, sort: String): Collection<*> {
        // Page numbers start at zero, so page 2 with limit 20 gives an offset of 40.
        val options = hashMapOf<String, Any>(
            "limit" to limit,
            "offset" to page * limit,
            "orderBy" to sort
        ).apply {
            // A status of zero or below sends no assignee filter, and a positive status is sent as
            // the assignee value.
            if (status > 0) {
                put("assignee", status)
            }
        }

        return chatInfoMapper.mapList(remoteRepository.searchChats(options))
            .also { updatedItems ->
                // The first page decides the flag; later pages keep the stored value
                val hasChats = if (page == 0) updatedItems.isNotEmpty() else inMemoryRepository.customerHasChats
                inMemoryRepository.customerHasChats = hasChats
            }
    }
}
