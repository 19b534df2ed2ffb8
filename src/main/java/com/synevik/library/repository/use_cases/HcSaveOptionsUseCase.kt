/*
 * Saves SDK options and refreshes the in-memory chat view type from them. saveOptions stores a
 * copy whose theme may be replaced by the mapped legacy theme, writing it through
 * SettingsRepository. Then, only when SecureRepository holds an init model, it resolves the chat
 * view type and writes it to InMemoryRepository.
 */
package com.synevik.library.repository.use_cases

import android.content.Context

import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcSaveOptionsUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val secureRepository: SecureRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    suspend fun saveOptions(options: HCOptions?): HCOptions? {
        if (options == null) return null

        // When themeLegacy is set, its mapped value replaces theme in the stored copy; otherwise
        // theme is kept as passed.
        val mappedTheme = options.themeLegacy?.let { LegacyThemeMapper(context).map(it) }
        val optionsData = options.copy(theme = mappedTheme ?: options.theme)

        settingsRepository.saveOptions(optionsData)

        val initModel = secureRepository.getInitModel()
        if (initModel != null) {
            // The order is options, then the stored application for this app id, then the current
            // in-memory value, so two nulls leave the field unchanged.
            val chatViewType = options.chatViewType
                ?: settingsRepository.getApplication(initModel.appId)?.getChatViewType()
                ?: inMemoryRepository.chatViewType

            inMemoryRepository.chatViewType = chatViewType
        }

        // The stored copy carries the mapped theme; the caller gets the options as passed in
        return options
    }
}
