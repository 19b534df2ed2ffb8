/*
 * Legacy message-input theme by resource ids: @DrawableRes for the attachment icon and the
 * send-button selector, and @ColorRes for the colours. The attachment icon defaults to a library
 * drawable and the send button to the framework default button. navigationBarColor alone has no
 * default and stays null unless given.
 */
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.synevik.library.R

@Keep
@Deprecated("")
class HCMessageAreaTheme(
    val buttonType: ButtonType = ButtonType.ICON,
    @DrawableRes val attachmentsIcon: Int = R.drawable.synevik_ic_stat_notification,
    @DrawableRes val buttonSendBackgroundSelector: Int = android.R.drawable.btn_default,
    @ColorRes val backgroundColor: Int = android.R.color.white,
    @ColorRes val navigationBarColor: Int? = null,
    @ColorRes val inputFieldTextColor: Int = android.R.color.black,
    @ColorRes val inputFieldTextHintColor: Int = android.R.color.darker_gray,
    @ColorRes val outlineColor: Int = android.R.color.darker_gray,
    @ColorRes val messageMenuBackgroundColor: Int = android.R.color.white,
    @ColorRes val messageMenuSummaryTextColor: Int = android.R.color.black,
    @ColorRes val messageMenuIconColor: Int = android.R.color.darker_gray,
    @ColorRes val messageMenuTextColor: Int = android.R.color.black
) {
    /**
     * buttonType defaults to ICON.
     */
    @Keep
    enum class ButtonType { TEXT, ICON }
}
