/*
 * Carries a delivery charge amount as text with a display color and font size; Gson accepts
 * font_size or fontSize.
 */
package com.app.foodmandu.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryCharge(
    @SerializedName("charge") val charge: String? = "0.00",
    @SerializedName("color") val color: String? = "#000000",
    @SerializedName("font_size", alternate = ["fontSize"]) val fontSize: Int? = 12
) : Parcelable
