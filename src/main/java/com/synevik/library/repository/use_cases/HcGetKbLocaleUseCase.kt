/*
 * Builds a KbLocale from the primary and current locale tags in SettingsRepository, passing
 * primary first. Both are read again on each call, so the result reflects writes made by
 * HcGetKbConfigUseCase.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.ui.models.knowledge_base.KbLocale

internal class HcGetKbLocaleUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase {

    fun getLocale(): KbLocale {
        return KbLocale(
            settingsRepository.getKbPrimaryLocale(),
            settingsRepository.getKbCurrentLocale()
        )
    }

}
