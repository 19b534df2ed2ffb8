/*
 * Receives a token response parsed by Gson, holding access and refresh tokens, token type,
 * lifetime, issue and expiry values, and user and client names.
 */
package com.app.foodmandu.model.login

import com.google.gson.annotations.SerializedName

/**
 * Keys with colons or leading dots are not valid Kotlin names, so annotations map them. expiresIn
 * defaults to null, while text fields default to empty strings.
 */
data class LoginResponseDto (

    @SerializedName("access_token")
    val accessToken: String? = "",

    @SerializedName("token_type")
    val tokenType: String? = "",

    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = "",

    @SerializedName("userName")
    val userName: String? = "",

    @SerializedName("as:full_name")
    val fullName: String? = "",

    @SerializedName(".issued")
    val issuedDate: String? = "",

    @SerializedName(".expires")
    val expiresDate: String? = "",

    @SerializedName("as:client_id")
    val clientId: String? = ""

)
