package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.ui.models.organization.HcChatsConfig
import com.synevik.library.utils.config

internal class HcGetSdkConfigUseCase(
    private val settingsRepository: SettingsRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    fun createChatsConfig(): HcChatsConfig {
        return HcChatsConfig(
            brandingAllowed = config.getBrandingAllowed()
                ?: settingsRepository.isBrandingEnabled,
            attachmentsAllowed = config.getAttachmentsAllowed()
                ?: settingsRepository.isAttachmentsEnabled,
            isRequestRatingEnabled = settingsRepository.isRequestRatingEnabled,
            isNotificationsEnabled = inMemoryRepository.isNotificationsEnabled,
            isChatsEnabled = inMemoryRepository.isChatsEnabled,
            isLoaded = inMemoryRepository.isLoaded,
            isRefreshing = inMemoryRepository.isRefreshing,
            isSyncing = inMemoryRepository.isSyncing,
            isLoading = inMemoryRepository.isChatsLoading,
            draftText = inMemoryRepository.draftText,
            gdprModel = inMemoryRepository.gdprModel,
            options =
                settingsRepository.options,
            viewType = inMemoryRepository.chatViewType
        )
    }

    fun execute(): HcChatsConfig = createChatsConfig()

    fun getConfig(): HcChatsConfig = createChatsConfig()
}
