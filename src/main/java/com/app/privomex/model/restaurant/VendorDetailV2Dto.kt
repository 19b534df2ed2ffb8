/*
 * A shorter vendor record, read by Gson and parcelable, with only header fields: logo, closed
 * state with its times, delivery labels and promotions. Unlike VendorDetailDto, deliveryCharge is
 * a list here, and promoText is a list of PromoTextDto rather than one string.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.app.foodmandu.model.DeliveryCharge
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorDetailV2Dto(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("vendorLogoImageName") var vendorLogoImageName: String? = null,
    @SerializedName("isVendorClosed") var isVendorClosed: Boolean? = null,
    @SerializedName("closeNotice") var closeNotice: String? = null,
    @SerializedName("openingTime") var openingTime: String? = null,
    @SerializedName("closingTime") var closingTime: String? = null,
    @SerializedName("deliveryCharge") var deliveryCharge: List<DeliveryCharge>? = null,
    @SerializedName("deliveryLabel1") var deliveryLabel1: String? = null,
    @SerializedName("deliveryLabel2") var deliveryLabel2: String? = null,
    @SerializedName("promoText") var promoText: List<PromoTextDto>? = null,
    @SerializedName("promoBanner") var promoBanner: List<StorePromoBanner>? = null
) : Parcelable
