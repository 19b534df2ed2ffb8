/*
 * Describes a toolbar area's appearance: four colours, optional back and close icon resources, a
 * visibility flag and an avatar theme. Values are collected in a mutable Builder, through chained
 * setters or the companion build block, and copied into read-only properties once build() runs, so
 * later Builder changes leave a built theme's colours, icons and flag untouched. The two
 * HcThemeItem properties are not fed by the Builder and stay writable on the built object.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.utils.theme_controller.HcColorDelegate

/**
 * The private constructor means instances come only from Builder.build or the companion build.
 */
class HCToolbarAreaTheme private constructor(builder: Builder) : HcThemeItem {

    @ColorInt
    val backgroundColor: Int = builder.backgroundColor

    @ColorInt
    val statusBarColor: Int = builder.statusBarColor

    @ColorInt
    val outlineColor: Int = builder.outlineColor

    @ColorInt
    val agentsTextColor: Int = builder.agentsTextColor

    @DrawableRes
    val backButtonDrawableRes: Int? = builder.backButtonDrawableRes

    @DrawableRes
    val closeButtonDrawableRes: Int? = builder.closeButtonDrawableRes

    val isVisible: Boolean = builder.isVisible

    val avatarTheme: HCAvatarTheme? = builder.avatarTheme

    /**
     * Starts false, and customMainColor starts null, for every built theme; callers set them
     * afterwards.
     */
    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    @Keep
    class Builder {
        /**
         * Defaults are read from HcColorDelegate when a Builder is constructed, not when build()
         * runs.
         */
        @ColorInt
        var backgroundColor: Int = HcColorDelegate.backgroundColor

        /**
         * Defaults to the same delegate colour as backgroundColor, so the two match until one is
         * set.
         */
        @ColorInt
        var statusBarColor: Int = HcColorDelegate.backgroundColor

        @ColorInt
        var outlineColor: Int = HcColorDelegate.systemMessageColor

        @ColorInt
        var agentsTextColor: Int = HcColorDelegate.primaryTextColor

        @DrawableRes
        var backButtonDrawableRes: Int? = null

        @DrawableRes
        var closeButtonDrawableRes: Int? = null

        var isVisible: Boolean = true

        /**
         * Starts as an avatar theme built with no options; the private setter leaves
         * setAvatarTheme, which also accepts null, as the way to change it.
         */
        var avatarTheme: HCAvatarTheme? = HCAvatarTheme.build { }
            private set

        /**
         * Each setter returns the Builder itself through apply so calls chain.
         */
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setStatusBarColor(@ColorInt color: Int) = apply { statusBarColor = color }
        fun setOutlineColor(@ColorInt color: Int) = apply { outlineColor = color }
        fun setAgentsTextColor(@ColorInt color: Int) = apply { agentsTextColor = color }
        fun setBackButtonDrawableRes(@DrawableRes res: Int?) = apply { backButtonDrawableRes = res }
        fun setCloseButtonDrawableRes(@DrawableRes res: Int?) = apply { closeButtonDrawableRes = res }
        fun setVisible(visible: Boolean) = apply { isVisible = visible }
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?) = apply { this.avatarTheme = avatarTheme }

        fun build() = HCToolbarAreaTheme(this)
    }

    companion object {
        /**
         * Runs block with a fresh Builder as receiver, then builds; e.g. build { isVisible = false
         * } keeps every other default.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
