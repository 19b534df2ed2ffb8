/*
 * Holds one vendor's details as read from JSON by Gson and passed between screens as a Parcelable.
 * Every property is a nullable var that defaults to null, so a key missing from the response stays
 * null and the class can be built with no arguments. Two properties accept a second JSON name:
 * address1 is filled from "address1" or "address", and phoneNumber1 from "phoneNumber1" or
 * "phoneNumber". Here deliveryCharge is a single DeliveryCharge, while VendorDetailV2Dto takes a
 * list of them.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.app.foodmandu.model.DeliveryCharge
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorDetailDto(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("shortName") var shortName: String? = null,
    @SerializedName("vendorType") var vendorType: String? = null,
    @SerializedName(value = "address1", alternate = ["address"]) var address1: String? = null,
    @SerializedName("cuisine") var cuisine: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("vendorCoverImageName") var vendorCoverImageName: String? = null,
    @SerializedName("vendorLogoImageName") var vendorLogoImageName: String? = null,
    @SerializedName("minimumOrderAmount") var minimumOrderAmount: Double? = null,
    @SerializedName("isVendorClosed") var isVendorClosed: Boolean? = null,
    @SerializedName("closeNotice") var closeNotice: String? = null,
    @SerializedName("hasDeal") var hasDeal: Boolean? = null,
    @SerializedName("dealDescription") var dealDescription: String? = null,
    @SerializedName("locationLat") var locationLat: Double? = null,
    @SerializedName("locationLng") var locationLng: Double? = null,
    @SerializedName("isFavouriteVendor") var isFavouriteVendor: Int? = null,
    @SerializedName("openingTime") var openingTime: String? = null,
    @SerializedName("closingTime") var closingTime: String? = null,
    @SerializedName("maxRecurringOrderDate") var maxRecurringOrderDate: String? = null,
    @SerializedName("recurringOrderAvailableDays") var recurringOrderAvailableDays: String? = null,
    @SerializedName("allowAR") var allowAR: Boolean? = null,
    @SerializedName("radiusAR") var radiusAR: Int? = null,
    @SerializedName("multiVendor") var multiVendor: Boolean? = null,
    @SerializedName(value = "phoneNumber1", alternate = ["phoneNumber"]) var phoneNumber1: String? = null,
    @SerializedName("phoneNumber2") var phoneNumber2: String? = null,
    @SerializedName("vendorWebSite") var vendorWebSite: String? = null,
    @SerializedName("vendorShareLink") var vendorShareLink: String? = null,
    @SerializedName("itemAddWarning") var itemAddWarning: String? = null,
    @SerializedName("promoTitle") var promoTitle: String? = null,
    @SerializedName("promoText") var promoText: String? = null,
    @SerializedName("delivering") var delivering: Boolean? = null,
    @SerializedName("notDeliveryMessage") var notDeliveryMessage: String? = null,
    @SerializedName("notDeliveryMessageColor") var notDeliveryMessageColor: String? = null,
    @SerializedName("allowSortByCategory") var allowSortByCategory: Boolean? = null,
    @SerializedName("beyoundHoursWarning") var beyoundHoursWarning: String? = null,
    @SerializedName("distance") var distance: String? = null,
    @SerializedName("deliveryDistanceString") var deliveryDistanceString: String? = null,
    @SerializedName("subMenuVisibility") var subMenuVisibility: Boolean? = null,
    @SerializedName("deliveryTimeInfo") var deliveryTimeInfo: String? = null,
    @SerializedName("deliveryCharge") var deliveryCharge: DeliveryCharge? = null
) : Parcelable
