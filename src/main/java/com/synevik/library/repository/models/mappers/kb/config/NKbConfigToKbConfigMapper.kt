/*
 * Builds the knowledge base configuration from the server's, keeping only the active languages.
 */
package com.synevik.library.repository.models.mappers.kb.config

import com.synevik.library.repository.models.remote.knowledge_base.config.NKbConfigData
import com.synevik.library.ui.models.knowledge_base.KbConfig
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.Mapper

internal class NKbConfigToKbConfigMapper : Mapper<NKbConfigData, KbConfig> {

    override suspend fun map(input: NKbConfigData): KbConfig {
        // Inactive languages are dropped first, so the language list, the default and the
        // multilingual flag all count active ones only.
        val languages = input.languages.filter { it.active }
        // The default is the first active language marked primary, or null if none is. Two active
        // languages make isMultilingual true; one or none make it false.
        return KbConfigData(
            languages = languages.map { KbConfigData.Language(it.langTag) },
            defaultLanguage = languages.firstOrNull { it.primary }?.langTag,
            isMultilingual = languages.size > 1,
            headerText = input.headerText
        )
    }
}
