/*
 * Declares a UseCase that is built with a SettingsRepository and defines no members of its own.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.SettingsRepository

internal class HcGetKbPrimaryLocaleUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase {
}
