/*
 * Holds one labelled row of the cart totals, keyed by RowId, with Value read as text.
 */
package com.app.foodmandu.model.response.cartConfirm

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("Label")
    val label: String,
    @SerializedName("RowId")
    val rowId: Int,
    @SerializedName("Value")
    val value: String
)
