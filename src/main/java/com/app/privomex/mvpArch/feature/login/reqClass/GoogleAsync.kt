package com.app.foodmandu.mvpArch.feature.login.reqClass

import android.accounts.Account

/** The signed-in Google account that [GetGoogleAuthToken] fetches an access token for. */
class GoogleAsync(
    val accountName: Account,
    val email: String?,
    val displayName: String?,
    val imageUrl: String?,
    val userId: String?
) {
    var accessToken: String? = null
}
