/*
 * Each Builder starts with a default theme for all six areas, built when the Builder is created,
 * and any of them may be replaced. build() passes the Builder to the private constructor, which
 * copies its values and then, in init, writes the custom main colour (or null) into every area.
 * mainColor is the custom colour when one was set, and otherwise the chat area's outcoming bubble
 * colour.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.Keep

/** The chat's look: one theme per screen area, and the host's own main colour if it set one. */
class HCTheme private constructor(builder: Builder) {

    val type: Type = builder.type
    val chatArea: HCChatAreaTheme = builder.chatAreaTheme
    val messageArea: HCMessageAreaTheme = builder.messageAreaTheme
    val toolbarArea: HCToolbarAreaTheme = builder.toolbarAreaTheme
    val systemAlerts: HCSystemAlertsTheme = builder.systemAlertsTheme
    val preChatTheme: HCPreChatTheme = builder.preChatTheme
    val notifications: HCNotificationsTheme = builder.notificationsTheme
    val shouldPaintIconsAutomatically: Boolean = builder.shouldPaintIconsAutomatically

    private val customMainColor: Int? = builder.mainColor

    @ColorInt
    val mainColor: Int = customMainColor ?: chatArea.outcomingBubbleColor

    /**
     * The area objects are the ones handed to the Builder, not copies. An area shared by two
     * HCTheme instances therefore ends up with whichever custom colour the later build wrote. For
     * example, with no setMainColor call every area gets usesCustomMainColor false and
     * customMainColor null.
     */
    init {
        listOf(chatArea, messageArea, toolbarArea, systemAlerts, preChatTheme, notifications).forEach {
            it.usesCustomMainColor = customMainColor != null
            it.customMainColor = customMainColor
        }
    }

    fun usesCustomMainColor(): Boolean = customMainColor != null

    fun getNotificationTheme(): HCNotificationsTheme.HcNotificationTheme = notifications.notificationTheme

    /** Colours of a knowledge-base card: its title, the title's accent, the description and the card. */
    class CardTitleDescriptionTheme(
        @ColorInt val titleColor: Int,
        @ColorInt val titleAccentColor: Int,
        @ColorInt val descriptionColor: Int,
        @ColorInt val backgroundColor: Int
    )

    @Keep
    enum class Type { DEFAULT, DARK, CUSTOM }

    @Keep
    class Builder(var type: Type = Type.DEFAULT) {
        var chatAreaTheme: HCChatAreaTheme = HCChatAreaTheme.Builder().build()
        var messageAreaTheme: HCMessageAreaTheme = HCMessageAreaTheme.Builder().build()
        var toolbarAreaTheme: HCToolbarAreaTheme = HCToolbarAreaTheme.Builder().build()
        var systemAlertsTheme: HCSystemAlertsTheme = HCSystemAlertsTheme.Builder().build()
        var preChatTheme: HCPreChatTheme = HCPreChatTheme.Builder().build()
        var notificationsTheme: HCNotificationsTheme = HCNotificationsTheme.Builder().build()
        var shouldPaintIconsAutomatically: Boolean = false

        @ColorInt
        var mainColor: Int? = null

        fun setChatAreaTheme(theme: HCChatAreaTheme) = apply { chatAreaTheme = theme }
        fun setMessageAreaTheme(theme: HCMessageAreaTheme) = apply { messageAreaTheme = theme }
        fun setToolbarAreaTheme(theme: HCToolbarAreaTheme) = apply { toolbarAreaTheme = theme }
        fun setSystemAlertsTheme(theme: HCSystemAlertsTheme) = apply { systemAlertsTheme = theme }
        fun setPreChatTheme(theme: HCPreChatTheme) = apply { preChatTheme = theme }
        fun setNotificationsTheme(theme: HCNotificationsTheme) = apply { notificationsTheme = theme }
        /**
         * setMainColor takes a non-null Int, so a builder can drop a custom colour only by
         * assigning null to mainColor directly.
         */
        fun setMainColor(@ColorInt color: Int) = apply { mainColor = color }
        fun setShouldPaintIconsAutomatically(paint: Boolean) = apply { shouldPaintIconsAutomatically = paint }

        fun build() = HCTheme(this)
    }

    companion object {
        /**
         * type is fixed before block runs, though the block may still reassign it because it is a
         * var.
         */
        fun build(type: Type = Type.DEFAULT, block: Builder.() -> Unit) = Builder(type).apply(block).build()
    }
}
