package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

/** [AdvancedSettingsRepository] kept in the advanced settings preferences. */
internal class SpAdvancedSettingsRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : AdvancedSettingsRepository
