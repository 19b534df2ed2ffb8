/*
 * Fetches the knowledge-base configuration and brings the saved locales in line with the languages
 * it offers before mapping it to KbConfig. Every exception raised inside the block, including one
 * from the settings writes, is rethrown through mapException.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.kb.config.NKbConfigToKbConfigMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.ui.models.knowledge_base.KbConfig
import com.synevik.library.utils.extensions.mapException

internal class HcGetKbConfigUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val settingsRepository: SettingsRepository,
    private val localeUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun fetchConfig(): KbConfig {
        try {
            val nKbConfig = remoteRepository.getKnowledgeBaseConfig()

            // first throws NoSuchElementException when no language is flagged primary, and the
            // catch below converts that exception too.
            val primaryLangTag = nKbConfig.languages.first { it.primary }.langTag

            // Fall back to the primary language when the saved one is empty or not offered
            val savedLangTag = localeUseCase.getLocale().current
            // With offered languages en (primary) and fr, a saved tag that is blank or is de
            // becomes en, while a saved fr is kept.
            if (savedLangTag.isBlank()) {
                settingsRepository.setKbCurrentLocale(primaryLangTag)
            } else if (!nKbConfig.languages.any { it.langTag == savedLangTag }) {
                settingsRepository.setKbCurrentLocale(primaryLangTag)
            }

            // The primary tag is written on every successful fetch, so later getLocale calls
            // return both tags from this config.
            settingsRepository.setKbPrimaryLocale(primaryLangTag)

            return NKbConfigToKbConfigMapper().map(nKbConfig)
        } catch (e: Exception) {
            throw mapException(e)
        }
    }

}
