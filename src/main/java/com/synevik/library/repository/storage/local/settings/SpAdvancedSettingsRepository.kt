/*
 * Answers whether a chat is read when opened, using advanced settings kept as one Gson-serialized
 * HcAdvancedSettings string. The string is parsed on each call, and a missing key or a null
 * shouldReadChatOnOpen gives false.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.ui.models.settings.HcAdvancedSettings

/** [AdvancedSettingsRepository] kept in the advanced settings preferences. */
internal class SpAdvancedSettingsRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : AdvancedSettingsRepository {

    override fun isReadChatEnabled(): Boolean =
        sharedPreferences.getString(KEY_ADVANCED_SETTINGS, null)
            ?.let { gson.fromJson(it, HcAdvancedSettings::class.java) }
            ?.shouldReadChatOnOpen ?: false

    companion object {
        private const val KEY_ADVANCED_SETTINGS = "advanced_settings"
    }
}
