/*
 * Legacy pre-chat theme by resource ids. The continue-button selector, the input field background
 * and the screen background stay null unless set. The other colours default to framework colours.
 */
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
@Deprecated("")
class HCPreChatTheme(
    @DrawableRes val buttonContinueBackgroundSelector: Int? = null,
    @ColorRes val inputFieldTextColor: Int = android.R.color.black,
    @ColorRes val inputFieldTextHintColor: Int = android.R.color.darker_gray,
    @DrawableRes val inputFieldBackgroundDrawableRes: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val messageBackgroundColor: Int = android.R.color.white,
    @ColorRes val messageTextColor: Int = android.R.color.black
)
