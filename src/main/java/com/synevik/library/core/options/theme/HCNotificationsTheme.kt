/*
 * Holds notification settings: a channel title as text or a string resource, a small icon, a
 * counter flag, a color and an avatar theme. Values are collected in a chainable Builder, and
 * build() hands it to the private constructor, which copies each value into a read-only property.
 * The companion build applies a lambda to a fresh Builder and builds it. Only the two main-color
 * fields stay mutable afterwards.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.HcColorDelegate

class HCNotificationsTheme private constructor(builder: Builder) : HcThemeItem {

    /**
     * Both title forms may be set or left null; nothing here chooses between them.
     */
    val channelTitle = builder.channelTitle
    val channelTitleRes = builder.channelTitleRes

    @DrawableRes
    val smallIcon = builder.smallIcon
    val messagesCounterEnabled = builder.messagesCounterEnabled

    @ColorInt
    val color = builder.color
    val avatarTheme = builder.avatarTheme


    /**
     * Recomputed on every read; with no avatar theme the placeholder background is null and the
     * text color falls back to HcColorDelegate.backgroundColor.
     */
    val notificationTheme: HcNotificationTheme
        get() = HcNotificationTheme(
            avatarTheme?.avatarPlaceholderBackgroundColor,
            avatarTheme?.avatarPlaceholderTextColor ?: HcColorDelegate.backgroundColor
        )

    class HcNotificationTheme(
        @ColorInt val backgroundPlaceholderColor: Int?,
        @ColorInt val textColor: Int
    )

    @Keep
    class Builder {
        var channelTitle: String? = null
            private set

        @StringRes
        var channelTitleRes: Int? = null
            private set

        @ColorInt
        var color: Int? = null
            private set

        // Stays the library's notification icon unless setSmallIconRes is called.
        @DrawableRes
        var smallIcon: Int = R.drawable.synevik_ic_stat_notification
            private set

        var messagesCounterEnabled: Boolean = true
            private set

        var avatarTheme: HCAvatarTheme? = null
            private set


        fun setChannelTitle(title: String) = apply { this.channelTitle = title }
        fun setChannelTitleRes(@StringRes channelTitleRes: Int) =
            apply { this.channelTitleRes = channelTitleRes }

        fun setSmallIconRes(@DrawableRes smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun setMessagesCounterEnabled(messagesCounterEnabled: Boolean) =
            apply { this.messagesCounterEnabled = messagesCounterEnabled }

        fun setColor(@ColorInt color: Int) = apply { this.color = color }
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?) =
            apply { this.avatarTheme = avatarTheme }

        fun build(): HCNotificationsTheme {
            return HCNotificationsTheme(this)
        }

    }

    /**
     * Can be changed after build, unlike the values copied from the builder; starts with no custom
     * main color.
     */
    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    companion object {
        /**
         * For example, build { setColor(c) } yields a theme with that color and all other builder
         * defaults.
         */
        fun build(block: HCNotificationsTheme.Builder.() -> Unit): HCNotificationsTheme {
            return HCNotificationsTheme.Builder().apply(block).build()
        }
    }

}
