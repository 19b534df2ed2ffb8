/*
 * Legacy toolbar theme whose colours and back and close button drawables are all optional resource
 * ids, each null unless given.
 */
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
@Deprecated("")
class HCToolbarAreaTheme(
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val statusBarColor: Int? = null,
    @ColorRes val outlineColor: Int? = null,
    @DrawableRes val backButtonDrawableRes: Int? = null,
    @DrawableRes val closeButtonDrawableRes: Int? = null
)
