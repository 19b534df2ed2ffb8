package com.synevik.library.repository.storage.local.settings

/** Settings kept apart from the others (hc.sdk.settings.a), which a logout does not clear. */
internal interface AdvancedSettingsRepository {
    fun isReadChatEnabled(): Boolean
}
