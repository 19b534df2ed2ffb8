/*
 * Looks colours up by string key in a map built by ThemeController and falls back to one default
 * for any absent key. The companion holds fixed ARGB defaults, some of them copies of others.
 */
package com.synevik.library.utils.theme_controller

import androidx.annotation.ColorInt

/**
 * The chat theme's colours by key ("chatArea.backgroundColor", "mainColor", ...), as
 * [ThemeController] reads them from the current theme; the companion holds the SDK's defaults.
 */
class HcColorDelegate(private val colors: Map<String, Int>) {

    /**
     * A missing key yields DEFAULT_COLOR, the primary text colour, and never null or an exception.
     */
    @ColorInt
    fun getColor(key: String): Int = colors[key] ?: DEFAULT_COLOR

    /**
     * Lets Kotlin callers write delegate["mainColor"].
     */
    @ColorInt
    operator fun get(key: String): Int = getColor(key)

    companion object {
        @JvmField @ColorInt val backgroundColor: Int = 0xFFFFFFFF.toInt()
        @JvmField @ColorInt val primaryTextColor: Int = 0xFF222B3A.toInt()
        @JvmField @ColorInt val secondaryColor: Int = 0xFF8B95A5.toInt()
        @JvmField @ColorInt val accentColor: Int = 0xFF2F80ED.toInt()
        @JvmField @ColorInt val systemMessageColor: Int = 0xFFEEF1F5.toInt()
        @JvmField @ColorInt val incomingBubbleColor: Int = 0xFFF1F3F6.toInt()
        // Copies take a value defined above them, so order in the companion matters: each must
        // come after the field it copies, or it would read 0.
        @JvmField @ColorInt val outcomingBubbleColor: Int = accentColor
        @JvmField @ColorInt val outcomingBubbleTextColor: Int = backgroundColor
        @JvmField @ColorInt val authorNameColor: Int = secondaryColor
        @JvmField @ColorInt val onlineColor: Int = 0xFF27AE60.toInt()
        @JvmField @ColorInt val indicatorColor: Int = accentColor
        @JvmField @ColorInt val defaultSelectedColor: Int = accentColor
        @JvmField @ColorInt val defaultUnselectedColor: Int = secondaryColor
        @JvmField @ColorInt val defaultBackgroundColor: Int = backgroundColor
        @JvmField @ColorInt val PRIVATE_COLOR: Int = 0xFFF2C94C.toInt()
        @JvmField @ColorInt val DEFAULT_COLOR: Int = primaryTextColor
    }
}
