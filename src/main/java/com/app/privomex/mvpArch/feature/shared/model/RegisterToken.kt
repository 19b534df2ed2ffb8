/*
 * Gson body holding a registration id under the key "RegistrationId" and a platform name.
 */
package com.app.foodmandu.mvpArch.feature.shared.model

import com.google.gson.annotations.SerializedName

data class RegisterToken(
    @SerializedName("RegistrationId")
    var registrationId: String? = null,

    @SerializedName("platform")
    var platform: String? = null
)
