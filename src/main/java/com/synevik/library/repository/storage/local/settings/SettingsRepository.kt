/*
 * Defines the SDK's settings store: the application response from the server, flags derived from
 * it that can be overridden, the host's options, and the knowledge base's primary and current
 * locales. As a ThemeController.DefaultThemeProvider it also supplies a default theme.
 */
package com.synevik.library.repository.storage.local.settings

import com.synevik.library.core.options.HCOptions
import com.synevik.library.repository.models.remote.application.NApplicationResponse
import com.synevik.library.utils.theme_controller.ThemeController

/** The SDK's settings: the host's options, the application's settings and the knowledge base's locales. */
internal interface SettingsRepository : ThemeController.DefaultThemeProvider {
    var settings: NApplicationResponse?
    var isBrandingEnabled: Boolean
    var isAllowFileAttachment: Boolean
    val isAttachmentsEnabled: Boolean
    val isRequestRatingEnabled: Boolean
    val options: HCOptions

    fun saveOptions(options: HCOptions)

    fun getApplication(applicationId: Int): NApplicationResponse?

    fun getKbPrimaryLocale(): String

    fun setKbPrimaryLocale(locale: String)

    fun getKbCurrentLocale(): String

    fun setKbCurrentLocale(locale: String)
}
