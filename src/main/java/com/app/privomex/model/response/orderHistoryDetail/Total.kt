/*
 * Holds one labelled total row read by Gson from capitalized JSON keys. Code and Description are
 * Any, so they take whatever JSON type arrives.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("Code")
    val code: Any,
    @SerializedName("Description")
    val description: Any,
    @SerializedName("Label")
    val label: String,
    @SerializedName("RowId")
    val rowId: Int,
    @SerializedName("Value")
    val value: String
)
