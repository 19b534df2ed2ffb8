/*
 * Declares a use case that holds the in-memory repository and adds no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcSetChatVisibilityUseCase(
    private val inMemoryRepository: InMemoryRepository
) : UseCase
