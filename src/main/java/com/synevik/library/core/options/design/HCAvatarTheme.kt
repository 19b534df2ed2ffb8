/*
 * Holds avatar display settings for a theme, created only through its nested Builder. The builder
 * keeps default values that setters replace. build() hands the builder to a private constructor,
 * which copies its four values.
 */
package com.synevik.library.core.options.design

import com.synevik.library.core.options.theme.HcThemeItem
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.synevik.library.R

@Keep
@Deprecated("")
class HCAvatarTheme private constructor(
    var isCustomerAvatarVisible: Boolean,
    @ColorRes
    val avatarPlaceholderTextColor: Int?,
    @ColorRes
    val avatarPlaceholderBackgroundColor: Int?,
    val useDefaultAvatarColors: Boolean
) : HcThemeItem {

    /**
     * This value is not set by the builder; it stays null until something assigns it.
     */
    override var customMainColor: Int? = null

    override var usesCustomMainColor: Boolean = false

    /**
     * The values are copied when the theme is built, so later changes to the builder do not affect
     * a theme that already exists.
     */
    private constructor(builder: Builder) : this(
        isCustomerAvatarVisible = builder.isCustomerAvatarVisible,
        avatarPlaceholderTextColor = builder.avatarPlaceholderTextColor,
        avatarPlaceholderBackgroundColor = builder.avatarPlaceholderBackgroundColor,
        useDefaultAvatarColors = builder.useDefaultAvatarColors,
    )

    @Keep
    class Builder {

        // This is a val with no setter, so every built theme starts with isCustomerAvatarVisible
        // set to false. Only the theme's own var can change it.
        val isCustomerAvatarVisible = false

        @ColorRes
        var avatarPlaceholderTextColor: Int = R.color.white_80_alpha
            private set

        @ColorRes
        var avatarPlaceholderBackgroundColor: Int? = null
            private set

        var useDefaultAvatarColors: Boolean = true
            private set

        // apply returns the builder itself, so calls can be chained, for example
        // Builder().setPlaceholderTextColor(c).build().
        fun setPlaceholderTextColor(@ColorRes avatarPlaceholderTextColor: Int) = apply {
            this.avatarPlaceholderTextColor = avatarPlaceholderTextColor
        }

        fun setPlaceholderBackgroundColor(@ColorRes placeholderBackgroundColor: Int) = apply {
            this.avatarPlaceholderBackgroundColor = placeholderBackgroundColor
        }

        fun setUseDefaultAvatarColors(useDefaultAvatarColors: Boolean) = apply {
            this.useDefaultAvatarColors = useDefaultAvatarColors
        }

        fun build() = HCAvatarTheme(this)
    }

    companion object
}
