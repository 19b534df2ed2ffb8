package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcObserveCurrentChatStateUseCase(
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    /** The customer's chats state: unread chats and whether there are chats. */
    operator fun invoke() = inMemoryRepository.chatsStateFlow
}
