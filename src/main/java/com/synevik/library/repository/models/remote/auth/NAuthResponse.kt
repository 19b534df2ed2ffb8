/*
 * Wraps token data with a customer id that stays null when not sent.
 */
package com.synevik.library.repository.models.remote.auth

import com.google.gson.annotations.SerializedName

data class NAuthResponse(
    @SerializedName("data")
    val data: NAuthData = NAuthData(),
    @SerializedName("customer_id")
    val customerId: Int? = null
)
