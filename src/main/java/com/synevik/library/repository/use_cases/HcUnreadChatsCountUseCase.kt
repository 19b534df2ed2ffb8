/*
 * Pairs the remote repository with the in-memory one behind the UseCase marker; the class declares
 * no methods.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcUnreadChatsCountUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase
