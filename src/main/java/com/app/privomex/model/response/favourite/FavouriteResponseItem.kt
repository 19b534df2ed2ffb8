/*
 * Holds one vendor entry from a favourites response, filled by Gson, which matches each JSON key
 * named in @SerializedName to the property that follows it, whatever that property is called. The
 * type has no logic of its own, so callers only read its fields after parsing. As a data class, it
 * gets equals, hashCode, copy and toString built from every constructor property.
 */
package com.app.foodmandu.model.response.favourite

import com.google.gson.annotations.SerializedName

/**
 * Several properties take a different name from their key, so trace server data by the annotation:
 * Address1 lands in vendorLocation, Id in VendorId and VendorCoverImageName in logo. The flags are
 * not uniform: IsFavorite, IsFavouriteVendor and IsVATApplicable are held as Int, while the other
 * Is and Accepts flags are Boolean, so each check must match its field's type. BannerImageOne and
 * BannerImageTwo are typed Any, so Gson picks the runtime type from the JSON value, such as a
 * String for text or a Double for a number, and readers must cast before use.
 */
data class FavouriteResponseItem(
    @SerializedName("AcceptsDeliveryOrder")
    val acceptsDeliveryOrder: Boolean,
    @SerializedName("AcceptsTakeoutOrder")
    val acceptsTakeoutOrder: Boolean,
    @SerializedName("Address1")
    val vendorLocation: String,
    @SerializedName("Address2")
    val address2: String,
    @SerializedName("BannerImageOne")
    val bannerImageOne: Any,
    @SerializedName("BannerImageTwo")
    val bannerImageTwo: Any,
    @SerializedName("ClosingTime")
    val closingTime: String,
    @SerializedName("Cuisine")
    val cuisine: String,
    @SerializedName("CuisineTags")
    val cuisineTags: String,
    @SerializedName("DefaultView")
    val DefaultView: String,
    @SerializedName("Distance")
    val distance: Double,
    @SerializedName("GridViewAvailable")
    val GridViewAvailable: Boolean,
    @SerializedName("Id")
    val VendorId: Int,
    @SerializedName("IsFavorite")
    val isFavorite: Int,
    @SerializedName("IsFavouriteVendor")
    val isFavouriteVendor: Int,
    @SerializedName("IsFeaturedVendor")
    val isFeaturedVendor: Boolean,
    @SerializedName("IsVATApplicable")
    val isVATApplicable: Int,
    @SerializedName("IsVendorClosed")
    val isVendorClosed: Boolean,
    @SerializedName("LocationLat")
    val locationLat: Double,
    @SerializedName("LocationLng")
    val locationLng: Double,
    @SerializedName("MaxRecurringOrderDate")
    val MaxRecurringOrderDate: String,
    @SerializedName("MinimumOrderAmount")
    val MinimumOrderAmount: Double,
    @SerializedName("Name")
    val name: String,
    @SerializedName("OpeningHours")
    val openingHours: String,
    @SerializedName("OpeningTime")
    val openingTime: String,
    @SerializedName("PrevVendorId")
    val PrevVendorId: Int,
    @SerializedName("PromoText")
    val promoText: String,
    @SerializedName("RecurringOrderAvailable")
    val RecurringOrderAvailable: Boolean,
    @SerializedName("RecurringOrderAvailableDays")
    val RecurringOrderAvailableDays: String,
    @SerializedName("RowNo")
    val RowNo: Int,
    @SerializedName("ServiceCharge")
    val ServiceCharge: Double,
    @SerializedName("ShortName")
    val shortName: String,
    @SerializedName("TotalCount")
    val totalCount: Int,
    @SerializedName("VendorCloseLabel")
    val vendorCloseLabel: String,
    @SerializedName("VendorCoverImageName")
    val logo: String,
    @SerializedName("VendorImageName")
    val VendorImageName: String,
    @SerializedName("VendorKeyword")
    val vendorKeyword: String,
    @SerializedName("VendorListingWebImageName")
    val VendorListingWebImageName: String,
    @SerializedName("VendorLogoImageName")
    val VendorLogoImageName: String,
    @SerializedName("VendorLogoName")
    val VendorLogoName: String,
    @SerializedName("VendorLogoPath")
    val VendorLogoPath: String,
    @SerializedName("VendorLogoThumbPath")
    val VendorLogoThumbPath: String,
    @SerializedName("VendorNotice")
    val vendorNotice: String,
    @SerializedName("DormeNix")
    val dormeNix: Double,
    @SerializedName("VendorShortCut")
    val vendorShortCut: String,
    @SerializedName("VendorType")
    val vendorType: String
)
