/*
 * Holds the look of a chat message input area: the send button's style, icon and background, the
 * input field's text, hint and outline colours, the area's background and navigation bar colours,
 * and the colours of the message menu. Values are gathered in a mutable Builder, whose defaults
 * come from HcColorDelegate and bundled drawables. The private constructor then copies them once
 * into read-only properties, so changing the builder afterwards leaves a built theme unchanged.
 * Create one either with Builder().set…().build() or with the companion's build { } block.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.HcColorDelegate

/**
 * The constructor is private, so instances come only from Builder.build, which passes the builder
 * whose current values are copied below.
 */
class HCMessageAreaTheme private constructor(builder: Builder) : HcThemeItem {

    val buttonType = builder.buttonType

    @ColorInt
    val buttonTextColor = builder.buttonTextColor

    @ColorInt
    val backgroundColor = builder.backgroundColor

    @ColorInt
    val navigationBarColor = builder.navigationBarColor

    @DrawableRes
    val buttonSendBackgroundSelector = builder.buttonBackgroundSelector

    @DrawableRes
    val buttonIcon = builder.buttonIcon

    @DrawableRes
    val backgroundDrawableRes = builder.backgroundDrawableRes

    @DrawableRes
    val attachmentsIcon = builder.attachmentsIcon

    @ColorInt
    val inputFieldTextColor = builder.inputFieldTextColor

    @ColorInt
    val inputFieldTextHintColor = builder.inputFieldTextHintColor

    @ColorInt
    val messageMenuBackgroundColor = builder.messageMenuBackgroundColor

    @ColorInt
    val messageMenuTextColor = builder.messageMenuTextColor

    @ColorInt
    val messageMenuIconColor = builder.messageMenuIconColor

    @ColorInt
    val messageMenuSummaryTextColor = builder.messageMenuSummaryTextColor

    @ColorInt
    val outlineColor = builder.inputOutlineColor

    @Keep
    class Builder {
        /**
         * Each property's setter is private, so values change only through the set methods below,
         * each of which returns this same Builder for chaining.
         */
        var buttonType = ButtonType.ICON
            private set

        @ColorInt
        var buttonTextColor = HcColorDelegate.primaryTextColor
            private set

        @ColorInt
        var backgroundColor = HcColorDelegate.backgroundColor
            private set

        @ColorInt
        var navigationBarColor: Int? = null
            private set

        @DrawableRes
        var buttonBackgroundSelector = R.drawable.hc_send_button_background_selector
            private set

        @DrawableRes
        var buttonIcon = R.drawable.synevik_ic_send_icon_hc
            private set

        @DrawableRes
        var attachmentsIcon: Int = R.drawable.hc_paperclip
            private set

        @ColorInt
        var inputFieldTextColor = HcColorDelegate.primaryTextColor
            private set

        @ColorInt
        var inputFieldTextHintColor = HcColorDelegate.secondaryColor
            private set

        @ColorInt
        var messageMenuBackgroundColor = HcColorDelegate.backgroundColor
            private set

        @ColorInt
        var messageMenuTextColor = HcColorDelegate.primaryTextColor
            private set

        @ColorInt
        var messageMenuIconColor = HcColorDelegate.secondaryColor
            private set

        @ColorInt
        var messageMenuSummaryTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        @ColorInt
        var inputOutlineColor = HcColorDelegate.secondaryColor
            private set

        @DrawableRes
        var backgroundDrawableRes: Int? = null
            private set

        fun setButtonType(type: ButtonType): Builder = apply { buttonType = type }
        fun setButtonTextColorList(@ColorInt buttonTextColor: Int): Builder =
            apply { this.buttonTextColor = buttonTextColor }

        @Deprecated("use setButtonTextColorList(Int) instead")
        fun setButtonTextColorStateList(@DrawableRes colorStateList: Int): Builder = apply {
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder =
            apply { this.backgroundColor = backgroundColor }

        fun setNavigationBarColor(@ColorInt navigationBarColor: Int): Builder =
            apply { this.navigationBarColor = navigationBarColor }

        fun setButtonSendBackgroundSelector(@DrawableRes buttonBackgroundSelector: Int): Builder =
            apply { this.buttonBackgroundSelector = buttonBackgroundSelector }

        fun setButtonIcon(@DrawableRes buttonIcon: Int): Builder =
            apply { this.buttonIcon = buttonIcon }

        fun setAttachmentsIcon(@DrawableRes attachmentsIcon: Int): Builder =
            apply { this.attachmentsIcon = attachmentsIcon }

        fun setInputFieldTextColor(@ColorInt inputFieldTextColor: Int): Builder =
            apply { this.inputFieldTextColor = inputFieldTextColor }

        fun setInputFieldTextHintColor(@ColorInt inputFieldTextHintColor: Int): Builder =
            apply { this.inputFieldTextHintColor = inputFieldTextHintColor }

        fun setMessageMenuBackgroundColor(@ColorInt messageMenuBackgroundColor: Int): Builder =
            apply { this.messageMenuBackgroundColor = messageMenuBackgroundColor }

        /**
         * Unlike its neighbours, this declares no return type, but apply still makes it return
         * Builder, so chaining works the same.
         */
        fun setMessageMenuTextColor(@ColorInt messageMenuTextColor: Int) =
            apply { this.messageMenuTextColor = messageMenuTextColor }

        fun setMessageMenuIconColor(@ColorInt messageMenuIconColor: Int): Builder =
            apply { this.messageMenuIconColor = messageMenuIconColor }

        fun setMessageMenuSummaryTextColor(@ColorInt messageMenuSummaryTextColor: Int): Builder =
            apply { this.messageMenuSummaryTextColor = messageMenuSummaryTextColor }

        fun setInputOutlineColor(@ColorInt inputOutlineColor: Int): Builder =
            apply { this.inputOutlineColor = inputOutlineColor }

        fun setBackgroundDrawableRes(@DrawableRes backgroundDrawableRes: Int): Builder =
            apply { this.backgroundDrawableRes = backgroundDrawableRes }

        /**
         * Reads the builder's current values without resetting them, so one builder can produce
         * several themes, each reflecting the values at the moment it was built.
         */
        fun build(): HCMessageAreaTheme {
            return HCMessageAreaTheme(this)
        }
    }

    @Keep
    enum class ButtonType {
        TEXT,
        ICON
    }

    /**
     * Together with customMainColor, this comes from HcThemeItem and stays mutable after build,
     * unlike the values copied from the builder.
     */
    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    companion object {
        /**
         * The block runs against a fresh Builder. For example, build {
         * setButtonType(ButtonType.TEXT) } gives a TEXT button with every other value left at its
         * default.
         */
        fun build(block: HCMessageAreaTheme.Builder.() -> Unit): HCMessageAreaTheme {
            return HCMessageAreaTheme.Builder().apply(block).build()
        }
    }

}
