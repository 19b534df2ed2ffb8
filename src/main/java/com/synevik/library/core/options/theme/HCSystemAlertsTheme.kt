/*
 * Holds the toast, welcome-message and dialog colours as ARGB ints copied from a Builder at
 * construction. The private constructor leaves Builder.build() and the companion build(block) as
 * the only ways to create one. Every Builder default but one is read from HcColorDelegate when the
 * Builder is created, so a theme keeps the delegate's colours from that moment. HCTheme's init
 * later sets the two HcThemeItem properties.
 */
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.synevik.library.utils.theme_controller.HcColorDelegate

class HCSystemAlertsTheme private constructor(builder: Builder) : HcThemeItem {

    @ColorInt val toastsBackgroundColor: Int = builder.toastsBackgroundColor
    @ColorInt val toastsTextColor: Int = builder.toastsTextColor
    @ColorInt val welcomeMessageBackgroundColor: Int = builder.welcomeMessageBackgroundColor
    @ColorInt val welcomeMessageTextColor: Int = builder.welcomeMessageTextColor
    @ColorInt val warningDialogsHeaderColor: Int = builder.warningDialogsHeaderColor
    @ColorInt val dialogsHeaderColor: Int = builder.dialogsHeaderColor
    @ColorInt val dialogAcceptButtonTextColor: Int = builder.dialogAcceptButtonTextColor
    @ColorInt val dialogCancelButtonTextColor: Int = builder.dialogCancelButtonTextColor
    @ColorInt val dialogMessageTextColor: Int = builder.dialogMessageTextColor
    @ColorInt val dialogBackgroundColor: Int = builder.dialogBackgroundColor

    override var usesCustomMainColor: Boolean = false

    override var customMainColor: Int? = null

    @Keep
    class Builder {
        /**
         * By default toasts invert the page colours: their background takes the delegate's primary
         * text colour, and their text takes its background colour.
         */
        @ColorInt var toastsBackgroundColor: Int = HcColorDelegate.primaryTextColor
        @ColorInt var toastsTextColor: Int = HcColorDelegate.backgroundColor
        @ColorInt var welcomeMessageBackgroundColor: Int = HcColorDelegate.systemMessageColor
        @ColorInt var welcomeMessageTextColor: Int = HcColorDelegate.primaryTextColor
        /**
         * This is the only default not taken from HcColorDelegate. The literal is larger than
         * Int.MAX_VALUE, so Kotlin types it as Long. toInt() keeps its low 32 bits, giving the
         * packed ARGB value as a negative Int.
         */
        @ColorInt var warningDialogsHeaderColor: Int = 0xFFEB5757.toInt()
        @ColorInt var dialogsHeaderColor: Int = HcColorDelegate.primaryTextColor
        /**
         * The accept button alone uses the delegate's accent colour, while the cancel button uses
         * its secondary colour.
         */
        @ColorInt var dialogAcceptButtonTextColor: Int = HcColorDelegate.accentColor
        @ColorInt var dialogCancelButtonTextColor: Int = HcColorDelegate.secondaryColor
        @ColorInt var dialogMessageTextColor: Int = HcColorDelegate.primaryTextColor
        @ColorInt var dialogBackgroundColor: Int = HcColorDelegate.backgroundColor

        fun setToastsBackgroundColor(@ColorInt color: Int) = apply { toastsBackgroundColor = color }
        fun setToastsTextColor(@ColorInt color: Int) = apply { toastsTextColor = color }
        fun setWelcomeMessageBackgroundColor(@ColorInt color: Int) = apply { welcomeMessageBackgroundColor = color }
        fun setWelcomeMessageTextColor(@ColorInt color: Int) = apply { welcomeMessageTextColor = color }
        fun setWarningDialogsHeaderColor(@ColorInt color: Int) = apply { warningDialogsHeaderColor = color }
        fun setDialogsHeaderColor(@ColorInt color: Int) = apply { dialogsHeaderColor = color }
        fun setDialogAcceptButtonTextColor(@ColorInt color: Int) = apply { dialogAcceptButtonTextColor = color }
        fun setDialogCancelButtonTextColor(@ColorInt color: Int) = apply { dialogCancelButtonTextColor = color }
        fun setDialogMessageTextColor(@ColorInt color: Int) = apply { dialogMessageTextColor = color }
        fun setDialogBackgroundColor(@ColorInt color: Int) = apply { dialogBackgroundColor = color }

        fun build() = HCSystemAlertsTheme(this)
    }

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
