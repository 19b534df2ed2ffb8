package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository

internal class HcLoadApplicationUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val settingsRepository: SettingsRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    /** The application's settings (chat visibility, team online, agents) from the server, kept for the screens. */
    suspend fun load(appId: Int) {
        val application = remoteRepository.hcApi.getApplicationAsync(appId)
        settingsRepository.settings = application
        // the host's options name the view type first, as HcSaveOptionsUseCase keeps it
        inMemoryRepository.chatViewType = settingsRepository.options.chatViewType ?: application.getChatViewType()
    }
}
