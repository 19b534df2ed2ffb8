/*
 * Stores the current chat id in the in-memory repository, and passes a null id through unchanged.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcSetCurrentChatStateUseCase(
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    fun setCurrentChatId(id: Int?) {
        inMemoryRepository.setCurrentChatId(id)
    }
}
