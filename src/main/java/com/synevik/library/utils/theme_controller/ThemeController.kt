package com.synevik.library.utils.theme_controller

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.synevik.library.core.options.theme.HCTheme

/**
 * Hands the chat's views the current [HCTheme] and its colours by key ("chatArea.backgroundColor"),
 * the theme coming from the saved options ([DefaultThemeProvider]).
 */
class ThemeController(
    private val context: Context,
    private val defaultThemeProvider: DefaultThemeProvider
) {

    /** Gives the theme the host saved with its options, or the SDK's own. */
    interface DefaultThemeProvider {
        val defaultTheme: HCTheme
    }

    /** A view or screen that paints itself from the controller's theme. */
    interface Listener {
        fun colorizeViews(themeController: ThemeController) = Unit

        fun applyTheme(themeController: ThemeController) = Unit
    }

    /** The colours a message bubble's markdown uses. */
    class MessageTheme(
        @ColorInt val textColor: Int,
        @ColorInt val accentColor: Int,
        @ColorInt val codeTextColor: Int,
        @ColorInt val codeBackgroundColor: Int
    )

    val theme: HCTheme
        get() = defaultThemeProvider.defaultTheme

    val colorDelegate: HcColorDelegate
        get() = HcColorDelegate(colorsOf(theme))

    @ColorInt
    fun mainColor(): Int = theme.mainColor

    /** The theme's accent where it reads on [backgroundColor], else a colour contrasting with it. */
    @ColorInt
    fun accentColorFor(@ColorInt backgroundColor: Int): Int = resolveColor(mainColor(), backgroundColor)

    @ColorInt
    fun getAccentColor(isUser: Boolean, isPrivate: Boolean): Int {
        if (isPrivate) return HcColorDelegate.PRIVATE_COLOR
        val chatArea = theme.chatArea
        return if (isUser) chatArea.outcomingBubbleLinkColor else chatArea.incomingBubbleLinkColor
    }

    fun getMessageTheme(isUser: Boolean, isPrivate: Boolean): MessageTheme {
        val chatArea = theme.chatArea
        return if (isUser) {
            MessageTheme(
                textColor = chatArea.outcomingBubbleTextColor,
                accentColor = getAccentColor(true, isPrivate),
                codeTextColor = chatArea.outcomingMarkdownCodeTextColor,
                codeBackgroundColor = chatArea.outcomingMarkdownCodeBackgroundColor
            )
        } else {
            MessageTheme(
                textColor = chatArea.incomingBubbleTextColor,
                accentColor = getAccentColor(false, isPrivate),
                codeTextColor = chatArea.incomingMarkdownCodeTextColor,
                codeBackgroundColor = chatArea.incomingMarkdownCodeBackgroundColor
            )
        }
    }

    /** Every colour of every area of [theme] by "area.name", plus the main colour and its text colour. */
    private fun colorsOf(theme: HCTheme): Map<String, Int> {
        val colors = HashMap<String, Int>()
        val areas = mapOf(
            "chatArea" to theme.chatArea,
            "messageArea" to theme.messageArea,
            "toolbarArea" to theme.toolbarArea,
            "systemAlerts" to theme.systemAlerts,
            "preChatTheme" to theme.preChatTheme,
            "notifications" to theme.notifications
        )
        for ((area, item) in areas) {
            for (method in item.javaClass.methods) {
                if (method.parameterCount != 0 || !method.name.startsWith("get")) continue
                if (method.returnType != Int::class.javaPrimitiveType && method.returnType != Int::class.javaObjectType) continue
                val value = runCatching { method.invoke(item) as Int? }.getOrNull() ?: continue
                val name = method.name.removePrefix("get").replaceFirstChar { it.lowercase() }
                colors["$area.$name"] = value
            }
        }
        val mainColor = theme.mainColor
        colors["mainColor"] = mainColor
        colors["chatArea.mainColorPrimaryTextColor"] = contrastColor(mainColor)
        return colors
    }

    companion object {
        /** [color] if it stands out on [backgroundColor], else black or white, whichever does. */
        @JvmStatic
        @ColorInt
        fun resolveColor(@ColorInt color: Int, @ColorInt backgroundColor: Int): Int {
            return if (ColorUtils.calculateContrast(color, ColorUtils.setAlphaComponent(backgroundColor, 255)) >= MIN_CONTRAST) {
                color
            } else {
                contrastColor(backgroundColor)
            }
        }

        /** The colour a "#rrggbb" string names, or [default] for none or one that doesn't parse. */
        @JvmStatic
        @ColorInt
        fun colorOrDefault(value: String?, @ColorInt default: Int): Int =
            value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

        @ColorInt
        private fun contrastColor(@ColorInt color: Int): Int =
            if (ColorUtils.calculateLuminance(ColorUtils.setAlphaComponent(color, 255)) > 0.5) Color.BLACK else Color.WHITE

        private const val MIN_CONTRAST = 1.5
    }
}
