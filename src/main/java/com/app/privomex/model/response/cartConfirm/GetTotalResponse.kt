/*
 * Holds the cart total reply that Gson fills from JSON: the delivery charge link, do-not-call
 * text, rider tip flag, a list of total rows and the vendor.
 */
package com.app.foodmandu.model.response.cartConfirm

import com.google.gson.annotations.SerializedName

data class GetTotalResponse(
    @SerializedName("DeliveryChargeUrl")
    val deliveryChargeUrl: String,
    @SerializedName("DoNotCallText")
    val doNotCallText: String,
    @SerializedName("recommendation")
    val recommendation: Recommendation,
    @SerializedName("ShowRiderTipSection")
    val showRiderTipSection: Boolean,
    @SerializedName("totals")
    val totals: List<Total>,
    @SerializedName("vendor")
    val vendor: Vendor
)
