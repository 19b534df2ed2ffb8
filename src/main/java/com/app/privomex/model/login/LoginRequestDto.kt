/*
 * Carries login credentials and client fields, which Gson serializes under the key named in each
 * annotation.
 */
package com.app.foodmandu.model.login

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so an unset field is sent as an empty value rather than
 * left out.
 */
data class LoginRequestDto (

    @SerializedName("UserName")
    val userName: String? = "",

    @SerializedName("Password")
    val password: String? ="",

    @SerializedName("client_id")
    val clientId: String? ="",

    @SerializedName("client_secret")
    val clientSecret: String? ="",

    @SerializedName("grant_type")
    val grantType: String? =""

)
