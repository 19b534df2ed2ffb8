package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions

/** The host's [HCOptions] as last saved; the theme is kept in memory, the rest in the settings preferences. */
internal class HcSdkOptionsProvider(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {
    private var options: HCOptions? = null

    fun get(): HCOptions = options ?: HCOptions(
        chatViewType = null,
        logLevel = sharedPreferences.getInt(LOG_LEVEL_KEY, HCOptions().logLevel)
    )

    fun save(options: HCOptions) {
        this.options = options
        sharedPreferences.edit().putInt(LOG_LEVEL_KEY, options.logLevel).apply()
    }

    companion object {
        private const val LOG_LEVEL_KEY = "log_level"
    }
}
