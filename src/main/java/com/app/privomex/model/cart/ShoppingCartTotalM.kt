/*
 * Groups the cart summary read from JSON: vendor details, an optional Recommendation,
 * ShoppingCartTotals rows and display flags.
 */
package com.app.foodmandu.model.cart

import com.app.foodmandu.model.ShoppingCartTotals
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key yields null rather than an empty list or false.
 */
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
