/*
 * Describes one cart total row, filled by Gson from the capitalised JSON keys named in
 * SerializedName.
 */
package com.app.foodmandu.model.response.shoppingCartTotals

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Label")
    val label: String,
    @SerializedName("RowId")
    val rowId: Int,
    @SerializedName("Value")
    val value: String
)
