/*
 * Declares a use case that holds the settings repository and adds no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.SettingsRepository

internal class HcSetKbLocaleUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase
