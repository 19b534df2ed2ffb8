/*
 * Builds a chat configuration by combining three sources: the shared config object, persisted
 * settings and in-memory runtime state. For branding and attachments, the config object's value
 * wins, and the stored setting applies only when that value is null. Every other field is read
 * directly from one repository.
 */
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
        // A new object is built from current values on every call, so two results can differ if
        // repository state changed between the calls.
        return HcChatsConfig(
            isBrandingEnabled = config.getBrandingAllowed()
                ?: settingsRepository.isBrandingEnabled,
            isAttachmentsEnabled = config.getAttachmentsAllowed()
                ?: settingsRepository.isAttachmentsEnabled,
            isRequestRatingEnabled = settingsRepository.isRequestRatingEnabled,
            isChatVisible = inMemoryRepository.isChatVisible,
            isOrganizationOnline = inMemoryRepository.isChatsEnabled,
            isWaitingMessageVisible = inMemoryRepository.isWaitingMessageVisible,
            isCustomerBlocked = inMemoryRepository.isCustomerBlocked,
            isEndChatEnabled = inMemoryRepository.isEndChatEnabled,
            isCustomerHaveChats = inMemoryRepository.customerHasChats,
            teamName = inMemoryRepository.teamName.orEmpty(),
            gdprModel = inMemoryRepository.gdprModel,
            options =
                settingsRepository.options,
            chatViewType = inMemoryRepository.chatViewType
        )
    }

    /**
     * Both execute and getConfig delegate to createChatsConfig, so they return equivalent configs.
     */
    fun execute(): HcChatsConfig = createChatsConfig()

    fun getConfig(): HcChatsConfig = createChatsConfig()
}
