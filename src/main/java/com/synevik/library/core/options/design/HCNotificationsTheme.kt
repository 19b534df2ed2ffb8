/*
 * Legacy notification theme carrying only an optional avatar theme.
 */
package com.synevik.library.core.options.design

import androidx.annotation.Keep

@Keep
@Deprecated("")
class HCNotificationsTheme(
    val avatarTheme: HCAvatarTheme? = null
)
