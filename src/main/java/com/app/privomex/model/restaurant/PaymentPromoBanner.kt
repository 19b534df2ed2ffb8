/*
 * Models a payment promo banner that Gson fills from JSON.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, and the image field is read from the JSON key img.
 */
@Parcelize
data class PaymentPromoBanner(
    @SerializedName("bannerId")
    val bannerId: Int? = null,
    @SerializedName("img")
    val image: String? = null
) : Parcelable
