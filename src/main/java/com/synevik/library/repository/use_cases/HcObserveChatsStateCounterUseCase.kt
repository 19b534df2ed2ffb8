/*
 * Returns the in-memory chats state flow, the same one HcObserveCurrentChatStateUseCase returns.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcObserveChatsStateCounterUseCase(
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    fun observeChatsStateCounter() = inMemoryRepository.chatsStateFlow
}
