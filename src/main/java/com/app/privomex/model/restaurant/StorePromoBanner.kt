/*
 * Models one store promo banner that can be passed between Android components as a Parcelable.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The image can arrive under "img" or "image", and the optional link is nested as a
 * StorePromoLink.
 */
@Parcelize
data class StorePromoBanner(
    @SerializedName("bannerId") val bannerId: Int? = null,
    @SerializedName(value = "img", alternate = ["image"]) val image: String? = null,
    @SerializedName("link") val link: StorePromoLink? = null
) : Parcelable
