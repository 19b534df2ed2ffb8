package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository

internal class HcLoadApplicationUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val settingsRepository: SettingsRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase
