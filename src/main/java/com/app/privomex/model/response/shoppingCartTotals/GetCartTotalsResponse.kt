/*
 * Gson fills this cart totals response from JSON by the SerializedName keys; every property is
 * nullable, so callers must null-check each one.
 */
package com.app.foodmandu.model.response.shoppingCartTotals

import com.app.foodmandu.model.ShoppingCartTotals
import com.google.gson.annotations.SerializedName

/**
 * vendor is the fully qualified model Vendor, not the Vendor class declared in this same package.
 */
data class GetCartTotalsResponse(
    @SerializedName("DoNotCallText")
    val doNotCallText: String?,
    @SerializedName("recommendation")
    val recommendation: Recommendation?=null,
    @SerializedName("ShowRiderTipSection")
    val showRiderTipSection: Boolean?,
    @SerializedName("totals")
    val totals: List<ShoppingCartTotals>?,
    @SerializedName("shoppingCartItems")
    val shoppingCartItems: List<com.app.foodmandu.model.Food>? = null,
    @SerializedName("vendor")
    val vendor: com.app.foodmandu.model.Vendor?,
    @SerializedName("NoticeText")
    val noticeText: String?
)
