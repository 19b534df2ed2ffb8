/*
 * Holds one vendor record from a home page layout response, filled by Gson from the capitalized
 * JSON keys named in each SerializedName annotation. Every property is nullable and defaults to
 * null, so a key absent from the JSON leaves its property null rather than failing the parse, and
 * callers must null-check each value before use.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so that missing keys keep their null defaults. Kotlin property
 * names can change freely, but editing a SerializedName string breaks the mapping for that key.
 * vendorCloseLabel is typed Any?, so Gson fills it with a String, Double, Boolean, list or map
 * depending on the JSON value's type. Callers must therefore check its runtime type before using
 * it.
 */
data class Vendors(
    @SerializedName("Cuisine")
    val cuisine: String? = null,
    @SerializedName("LocationLng")
    val locationLng: Double? = null,
    @SerializedName("VendorId")
    val vendorId: Int? = null,

    @SerializedName("OpeningTime")
    val openingTime: String? = null,
    @SerializedName("ShortName")
    val shortName: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("VendorKeyword")
    val vendorKeyword: String? = null,

    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("OpeningHours")
    val openingHours: String? = null,
    @SerializedName("MaxRecurringOrderDate")
    val maxRecurringOrderDate: String? = null,
    @SerializedName("Tags")
    val tags: String? = null,
    @SerializedName("Distance")
    val distance: Double? = null,
    @SerializedName("LocationLat")
    val locationLat: Double? = null,
    @SerializedName("VendorClosed")
    val vendorClosed: Boolean? = null,
    @SerializedName("VendorName")
    val vendorName: String? = null,
    @SerializedName("DisplayOrder")
    val displayOrder: Int? = null,
    @SerializedName("VendorCloseLabel")
    val vendorCloseLabel: Any? = null,
    @SerializedName("VendorLocation")
    val vendorLocation: String? = null,
    @SerializedName("VendorNotice")
    val vendorNotice: String? = null,
    @SerializedName("RecurringOrderAvailableDays")
    val recurringOrderAvailableDays: String? = null,
    @SerializedName("IsFavorite")
    val isFavorite: Boolean? = null,
    @SerializedName("IsFeatured")
    val isFeatured: Boolean? = null,


    @SerializedName("Logo")
    val logo: String? = null,
    @SerializedName("RecurringOrderAvailable")
    val recurringOrderAvailable: Boolean? = null,
    @SerializedName("Price")
    val price: Double? = null,
    @SerializedName("CoverPicture")
    val coverPicture: String? = null,
    @SerializedName("VendorMinOrder")
    val vendorMinOrder: Double? = null,
    @SerializedName("DefaultView")
    val defaultView: String? = null,


    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("GridViewAvailable")
    val gridViewAvailable: Boolean? = null,
    @SerializedName("PromoText")
    val promoText: String? = null,
    @SerializedName("VendorNoticeColor")
    val vendorNoticeColor: String? = null,
)
