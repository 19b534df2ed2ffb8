/*
 * Holds immutable values copied from a Builder at construction, reachable only through
 * Builder.build() or the companion build(block). Colours are ARGB ints, while the two drawable
 * values are resource ids. The Builder's colour defaults are read from HcColorDelegate when the
 * Builder is created, so a theme built later still carries the colours the delegate gave at that
 * moment.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.utils.theme_controller.HcColorDelegate

class HCPreChatTheme private constructor(builder: Builder) : HcThemeItem {

    @DrawableRes val buttonContinueBackgroundSelector: Int? = builder.buttonContinueBackgroundSelector
    @ColorInt val inputFieldTextColor: Int = builder.inputFieldTextColor
    @ColorInt val inputFieldTextHintColor: Int = builder.inputFieldTextHintColor
    @DrawableRes val inputFieldBackgroundDrawableRes: Int? = builder.inputFieldBackgroundDrawableRes
    @ColorInt val backgroundColor: Int = builder.backgroundColor
    @ColorInt val messageBackgroundColor: Int = builder.messageBackgroundColor
    @ColorInt val messageTextColor: Int = builder.messageTextColor

    /**
     * HcThemeItem state that stays false and null until an owner such as HCTheme's init sets it.
     */
    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    @Keep
    class Builder {
        @DrawableRes var buttonContinueBackgroundSelector: Int? = null
        /**
         * Input text and message text share the delegate's primary text colour by default, while
         * the hint uses its secondary colour.
         */
        @ColorInt var inputFieldTextColor: Int = HcColorDelegate.primaryTextColor
        @ColorInt var inputFieldTextHintColor: Int = HcColorDelegate.secondaryColor
        @DrawableRes var inputFieldBackgroundDrawableRes: Int? = null
        @ColorInt var backgroundColor: Int = HcColorDelegate.backgroundColor
        @ColorInt var messageBackgroundColor: Int = HcColorDelegate.systemMessageColor
        @ColorInt var messageTextColor: Int = HcColorDelegate.primaryTextColor

        /**
         * No setter puts a drawable back to null; assign the public property directly for that.
         */
        fun setButtonContinueBackgroundSelector(@DrawableRes res: Int) = apply { buttonContinueBackgroundSelector = res }
        fun setInputFieldTextColor(@ColorInt color: Int) = apply { inputFieldTextColor = color }
        fun setInputFieldTextHintColor(@ColorInt color: Int) = apply { inputFieldTextHintColor = color }
        fun setInputFieldBackgroundDrawableRes(@DrawableRes res: Int) = apply { inputFieldBackgroundDrawableRes = res }
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setMessageBackgroundColor(@ColorInt color: Int) = apply { messageBackgroundColor = color }
        fun setMessageTextColor(@ColorInt color: Int) = apply { messageTextColor = color }

        fun build() = HCPreChatTheme(this)
    }

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
