/*
 * Legacy theme for toasts, the welcome screen and dialogs, given as colour resource ids. Every
 * value defaults to an Android framework colour except toastsTextColor, which is nullable and
 * stays null unless given.
 */
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep

@Keep
@Deprecated("")
class HCSystemAlertsTheme(
    @ColorRes val toastsBackgroundColor: Int = android.R.color.black,
    @ColorRes val toastsTextColor: Int? = null,
    @ColorRes val welcomeScreenBackgroundColor: Int = android.R.color.white,
    @ColorRes val welcomeScreenTextColor: Int = android.R.color.black,
    @ColorRes val warningDialogsHeaderColor: Int = android.R.color.holo_red_dark,
    @ColorRes val headerColor: Int = android.R.color.black,
    @ColorRes val acceptButtonTextColor: Int = android.R.color.holo_blue_dark,
    @ColorRes val cancelButtonTextColor: Int = android.R.color.darker_gray,
    @ColorRes val messageTextColor: Int = android.R.color.black,
    @ColorRes val backgroundColor: Int = android.R.color.white
)
