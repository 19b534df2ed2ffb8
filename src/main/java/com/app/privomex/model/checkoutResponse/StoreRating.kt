package com.app.foodmandu.model.checkoutResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  Store Rating after a Successful Purchase
 */

class StoreRating(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subtitle: String? = null,
    @SerializedName("ButtonTitle")
    val buttonTitle: String? = null
) : Serializable
