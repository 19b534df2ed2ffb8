package com.synevik.library.core.options.design

import androidx.annotation.Keep

/** The legacy chat theme, by colour resources; [com.synevik.library.core.options.theme.LegacyThemeMapper] maps it to the new one. */
@Keep
@Deprecated("")
class HCTheme(
    val theme: Type = Type.DEFAULT,
    val chatArea: HCChatAreaTheme = HCChatAreaTheme(),
    val messageArea: HCMessageAreaTheme = HCMessageAreaTheme(),
    val toolbarArea: HCToolbarAreaTheme = HCToolbarAreaTheme(),
    val systemAlerts: HCSystemAlertsTheme = HCSystemAlertsTheme(),
    val preChatTheme: HCPreChatTheme = HCPreChatTheme(),
    val notifications: HCNotificationsTheme = HCNotificationsTheme()
) {
    @Keep
    enum class Type { DEFAULT, DARK, CUSTOM }
}
