/*
 * Gson body for an account-deletion request; properties left null are dropped by Gson's default
 * serialization.
 */
package com.app.foodmandu.model.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("HasConfirmed")
    var hasConfirmed: Boolean? = null,

    @SerializedName("ReasonType")
    var reasonType: String? = null,

    @SerializedName("Reason")
    var reason: String? = null,
)
