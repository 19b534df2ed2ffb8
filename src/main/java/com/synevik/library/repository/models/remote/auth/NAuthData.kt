/*
 * Holds the token type, access and refresh tokens, and expiry read from an auth reply, each with a
 * default when absent.
 */
package com.synevik.library.repository.models.remote.auth

import com.google.gson.annotations.SerializedName

data class NAuthData(
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0
)
