/*
 * Holds one vendor entry parsed by Gson from JSON, with each property filled from the key named in
 * its SerializedName annotation. Every property is nullable and starts as null, so a key absent
 * from the JSON leaves its property null, and readers must check before use.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryResult {
    @SerializedName("AcceptsDeliveryOrder")
    @Expose
    var acceptsDeliveryOrder: Boolean? = null
    @SerializedName("AcceptsTakeoutOrder")
    @Expose
    var acceptsTakeoutOrder: Boolean? = null
    @SerializedName("Address1")
    @Expose
    var address1: String? = null
    @SerializedName("Address2")
    @Expose
    var address2: String? = null
    /**
     * Declared as Any?, so Gson builds whatever the JSON holds here, such as a String, a Double, a
     * list or a map, and callers must check the runtime type.
     */
    @SerializedName("BannerImageOne")
    @Expose
    var bannerImageOne: Any? = null
    @SerializedName("BannerImageTwo")
    @Expose
    var bannerImageTwo: Any? = null
    @SerializedName("ClosingTime")
    @Expose
    var closingTime: String? = null
    @SerializedName("Cuisine")
    @Expose
    var cuisine: String? = null
    @SerializedName("CuisineTags")
    @Expose
    var cuisineTags: String? = null
    @SerializedName("DefaultView")
    @Expose
    var defaultView: String? = null
    /**
     * Parsed as a nested DeliveryCharge object, and stays null when the key is missing or set to
     * JSON null.
     */
    @SerializedName("DeliveryCharge")
    @Expose
    var deliveryCharge: DeliveryCharge? = null
    /**
     * Arrives as text, kept apart from the numeric Distance below.
     */
    @SerializedName("DeliveryDistanceStr")
    @Expose
    var deliveryDistanceString: String? = null
    @Expose
    @SerializedName("Distance")
    var distance: Double? = null
    /**
     * The property name differs from its key: it is filled from DeliveryDuration and held as a
     * string.
     */
    @SerializedName("DeliveryDuration")
    @Expose
    var estimatedTime: String? = null
    @SerializedName("GridViewAvailable")
    @Expose
    var gridViewAvailable: Boolean? = null
    @SerializedName("Id")
    @Expose
    var id: Int? = null
    @SerializedName("IsFavorite")
    var isFavorite: Int? = null
    /**
     * This favourite flag and IsVATApplicable below arrive as Int rather than Boolean, so callers
     * compare numbers instead of testing true or false.
     */
    @SerializedName("IsFavouriteVendor")
    @Expose
    var isFavouriteVendor: Int? = null
    @SerializedName("IsFeaturedVendor")
    @Expose
    var isFeaturedVendor: Boolean? = null
    @SerializedName("IsVendorClosed")
    @Expose
    var isVendorClosed: Boolean? = null
    @SerializedName("IsVATApplicable")
    @Expose
    var isVATApplicable: Int? = null
    @SerializedName("LocationLat")
    @Expose
    var locationLat: Double? = null
    @SerializedName("LocationLng")
    @Expose
    var locationLng: Double? = null
    @SerializedName("MaxRecurringOrderDate")
    @Expose
    var maxRecurringOrderDate: String? = null
    @SerializedName("MinimumOrderAmount")
    @Expose
    var minimumOrderAmount: Double? = null
    @SerializedName("Name")
    @Expose
    var name: String? = null
    @SerializedName("OpeningHours")
    @Expose
    var openingHours: String? = null
    @SerializedName("OpeningTime")
    @Expose
    var openingTime: String? = null
    @SerializedName("PrevVendorId")
    @Expose
    var prevVendorId: Int? = null
    @SerializedName("PromoText")
    @Expose
    var promoText: String? = null
    @SerializedName("RecurringOrderAvailable")
    @Expose
    var recurringOrderAvailable: Boolean? = null
    @SerializedName("RecurringOrderAvailableDays")
    @Expose
    var recurringOrderAvailableDays: String? = null
    @SerializedName("RowNo")
    @Expose
    var rowNo: Int? = null
    @SerializedName("ServiceCharge")
    @Expose
    var serviceCharge: Double? = null
    @SerializedName("ShortName")
    @Expose
    var shortName: String? = null
    @SerializedName("TotalCount")
    @Expose
    var totalCount: Int? = null
    @SerializedName("VendorCloseLabel")
    @Expose
    var vendorCloseLabel: String? = null
    @SerializedName("VendorCoverImageName")
    @Expose
    var vendorCoverImageName: String? = null
    @SerializedName("VendorImageName")
    @Expose
    var vendorImageName: String? = null
    @SerializedName("VendorKeyword")
    @Expose
    var vendorKeyword: String? = null
    @SerializedName("VendorListingWebImageName")
    @Expose
    var vendorListingWebImageName: String? = null
    /**
     * Filled from the JSON key Image, not from a key matching the property's own name.
     */
    @SerializedName("Image")
    @Expose
    var vendorLogoImageName: String? = null
    @SerializedName("VendorLogoName")
    @Expose
    var vendorLogoName: String? = null
    @SerializedName("VendorLogoPath")
    @Expose
    var vendorLogoPath: String? = null
    @SerializedName("VendorLogoThumbPath")
    @Expose
    var vendorLogoThumbPath: String? = null
    @SerializedName("VendorNotice")
    @Expose
    var vendorNotice: String? = null
    /**
     * DormeNix and DormeNixStr are parsed as two separate strings, and no link between them is
     * enforced here.
     */
    @SerializedName("DormeNix")
    @Expose
    var dormeNix: String? = null
    @SerializedName("DormeNixStr")
    @Expose
    var dormeNixString: String? = null
    @SerializedName("VendorShortCut")
    @Expose
    var vendorShortCut: String? = null
    @SerializedName("VendorType")
    @Expose
    var vendorType: String? = null

}
