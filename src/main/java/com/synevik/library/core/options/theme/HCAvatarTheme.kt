/*
 * Copies its Builder's values once at construction, so changing a Builder after build() leaves
 * themes already built untouched. The private constructor leaves Builder.build() and the companion
 * build(block) as the only ways to create one. Colours are resolved ARGB ints, not resource ids.
 * By default the customer avatar is hidden, default avatar colours are used, and both placeholder
 * colours are null.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.Keep

class HCAvatarTheme private constructor(builder: Builder) : HcThemeItem {

    val isCustomerAvatarVisible: Boolean = builder.isCustomerAvatarVisible

    @ColorInt
    val avatarPlaceholderTextColor: Int? = builder.avatarPlaceholderTextColor

    @ColorInt
    val avatarPlaceholderBackgroundColor: Int? = builder.avatarPlaceholderBackgroundColor

    val useDefaultAvatarColors: Boolean = builder.useDefaultAvatarColors

    /**
     * Mutable HcThemeItem state that starts false and null and may be set after construction.
     */
    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    @Keep
    class Builder {
        var isCustomerAvatarVisible: Boolean = false

        @ColorInt
        var avatarPlaceholderTextColor: Int? = null

        @ColorInt
        var avatarPlaceholderBackgroundColor: Int? = null

        var useDefaultAvatarColors: Boolean = true

        fun setCustomerAvatarVisible(visible: Boolean) = apply { isCustomerAvatarVisible = visible }
        fun setPlaceholderTextColor(@ColorInt color: Int) = apply { avatarPlaceholderTextColor = color }
        fun setPlaceholderBackgroundColor(@ColorInt color: Int) = apply { avatarPlaceholderBackgroundColor = color }
        fun setUseDefaultAvatarColors(use: Boolean) = apply { useDefaultAvatarColors = use }

        fun build() = HCAvatarTheme(this)
    }

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
