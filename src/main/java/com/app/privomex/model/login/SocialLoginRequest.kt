/*
 * Bundles an external provider's token with user, platform and mode details into a login request
 * that Gson serializes.
 */
package com.app.foodmandu.model.login

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so callers must pass every value. Gson leaves null ones out of the
 * JSON by default.
 */
data class SocialLoginRequest(
    @SerializedName("Email")
    val email: String?,
    @SerializedName("UserName")
    val userName: String?,
    @SerializedName("ExternalAccessToken")
    val externalAccessToken: String?,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("Platform")
    val platform: String?,
    @SerializedName("Provider")
    val provider: String?,
    @SerializedName("TestMode")
    val testMode: String?,
    @SerializedName("ProviderId")
    val providerId: String?
)
