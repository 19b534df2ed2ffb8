/*
 * Holds three non-null display strings that Gson reads from the ButtonTitle, SubTitle and Title
 * keys.
 */
package com.app.foodmandu.model.checkoutResponse

import com.google.gson.annotations.SerializedName

data class StoreRatingX(
    @SerializedName("ButtonTitle")
    val buttonTitle: String,
    @SerializedName("SubTitle")
    val subTitle: String,
    @SerializedName("Title")
    val title: String
)
