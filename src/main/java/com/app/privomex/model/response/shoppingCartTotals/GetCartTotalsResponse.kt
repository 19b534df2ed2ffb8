package com.app.privomex.model.response.shoppingCartTotals

import com.app.privomex.model.ShoppingCartTotals
import com.google.gson.annotations.SerializedName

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
    val shoppingCartItems: List<com.app.privomex.model.Food>? = null,
    @SerializedName("vendor")
    val vendor: com.app.privomex.model.Vendor?,
    @SerializedName("NoticeText")
    val noticeText: String?
)
