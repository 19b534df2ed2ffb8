/*
 * Keeps the SDK's settings in SharedPreferences: the application response as a Gson JSON string, a
 * few booleans and two locale strings. The host's options come from HcSdkOptionsProvider. The
 * flags read a stored value first and only then fall back to the application response, so a value
 * saved through a setter wins over what the server sent. Every read queries or parses the
 * preferences again, and nothing is cached here.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.repository.models.remote.application.NApplicationResponse

/** [SettingsRepository] kept in the SDK's settings preferences. */
internal class SpSettingsRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val sdkOptionsProvider: HcSdkOptionsProvider
) : SettingsRepository {

    /**
     * The stored JSON is parsed on each access. Setting null stores null, which removes the key,
     * so the getter returns null again.
     */
    override var settings: NApplicationResponse?
        get() = sharedPreferences.getString(APPLICATION_KEY, null)
            ?.let { gson.fromJson(it, NApplicationResponse::class.java) }
        set(value) {
            sharedPreferences.edit().putString(APPLICATION_KEY, value?.let { gson.toJson(it) }).apply()
        }

    /**
     * A stored value wins. Without one the application's flag is used, and true when no
     * application is stored. isAllowFileAttachment follows the same order.
     */
    override var isBrandingEnabled: Boolean
        get() = sharedPreferences.getBoolean(BRANDING_KEY, settings?.isBrandingEnabled() ?: true)
        set(value) {
            sharedPreferences.edit().putBoolean(BRANDING_KEY, value).apply()
        }

    override var isAllowFileAttachment: Boolean
        get() = sharedPreferences.getBoolean(FILE_ATTACHMENT_KEY, settings?.isFileAttachmentAllowed() ?: true)
        set(value) {
            sharedPreferences.edit().putBoolean(FILE_ATTACHMENT_KEY, value).apply()
        }

    override val isAttachmentsEnabled: Boolean
        get() = isAllowFileAttachment

    /**
     * Nothing in this class writes this key, so it reads true unless the preferences already hold
     * a value.
     */
    override val isRequestRatingEnabled: Boolean
        get() = sharedPreferences.getBoolean(REQUEST_RATING_KEY, true)

    override val options: HCOptions
        get() = sdkOptionsProvider.get()

    /**
     * Falls back to a theme built from the builder's defaults when the options have none.
     * HcSdkOptionsProvider keeps the options object only in memory, so after a restart its theme
     * is absent until options are saved again.
     */
    override val defaultTheme: HCTheme
        get() = options.theme ?: HCTheme.Builder().build()

    override fun saveOptions(options: HCOptions) {
        sdkOptionsProvider.save(options)
    }

    /**
     * applicationId is ignored, and the single stored application is returned for any id.
     */
    override fun getApplication(applicationId: Int): NApplicationResponse? = settings

    /**
     * A missing locale reads as an empty string instead of null, and the current locale behaves
     * the same way.
     */
    override fun getKbPrimaryLocale(): String = sharedPreferences.getString(KB_PRIMARY_LOCALE_KEY, null).orEmpty()

    override fun setKbPrimaryLocale(locale: String) {
        sharedPreferences.edit().putString(KB_PRIMARY_LOCALE_KEY, locale).apply()
    }

    override fun getKbCurrentLocale(): String = sharedPreferences.getString(KB_CURRENT_LOCALE_KEY, null).orEmpty()

    override fun setKbCurrentLocale(locale: String) {
        sharedPreferences.edit().putString(KB_CURRENT_LOCALE_KEY, locale).apply()
    }

    companion object {
        private const val APPLICATION_KEY = "application"
        private const val BRANDING_KEY = "branding_enabled"
        private const val FILE_ATTACHMENT_KEY = "allow_file_attachment"
        private const val REQUEST_RATING_KEY = "request_rating_enabled"
        private const val KB_PRIMARY_LOCALE_KEY = "kb_primary_locale"
        private const val KB_CURRENT_LOCALE_KEY = "kb_current_locale"
    }
}
