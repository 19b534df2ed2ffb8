package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcLoadDepartmentsUseCase(
    private val secureRepository: SecureRepository,
    private val remoteRepository: HcRemoteRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase
