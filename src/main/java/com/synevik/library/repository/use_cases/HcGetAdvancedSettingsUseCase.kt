/*
 * Exposes the read-chat flag from AdvancedSettingsRepository and passes the repository's answer
 * through unchanged.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository

internal class HcGetAdvancedSettingsUseCase(
    private val advancedSettingsRepository: AdvancedSettingsRepository
) : UseCase {

    fun isReadChatEnabled(): Boolean = advancedSettingsRepository.isReadChatEnabled()
}
