package com.app.privomex.model.cart

import com.app.privomex.model.ShoppingCartTotals
import com.google.gson.annotations.SerializedName

data class ShoppingCartTotalM(

    @SerializedName("vendor")
    var vendor: Vendors? = null,

    @SerializedName("recommendation")
    var recommendation: Recommendation? = null,

    @SerializedName("totals")
    var totals: List<ShoppingCartTotals>? = null,

    @SerializedName("DoNotCallText")
    var doNotCallText: String? = null,

    @SerializedName("ShowRiderTipSection")
    var showRiderTipSection: Boolean? = null,
)
