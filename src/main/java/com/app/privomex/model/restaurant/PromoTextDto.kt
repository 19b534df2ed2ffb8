/*
 * Models a promo text entry that Gson fills from JSON.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The fields are var, unlike those of PaymentPromoBanner, so they can be changed after parsing.
 */
@Parcelize
data class PromoTextDto(
    @SerializedName("promoId")
    var promoId: Int? = null,
    @SerializedName("promoTitle")
    var promoTitle: String? = null,
    @SerializedName("promo")
    var promo: String? = null
) : Parcelable
