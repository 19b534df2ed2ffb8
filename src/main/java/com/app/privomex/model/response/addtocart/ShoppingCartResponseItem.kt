/*
 * Holds one vendor's cart as parsed by Gson: vendor details plus the item rows nested under the
 * ShoppingCartItems key.
 */
package com.app.foodmandu.model.response.addtocart

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys: deliveryHour reads OpeningHours, mRestaurantId reads
 * VendorId as a String, and vendorAddress reads VendorLocation. itemsJson is typed Any, so its
 * runtime shape follows the JSON, and deliveryHour alone is mutable.
 */
data class ShoppingCartResponseItem(
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("Distance") val distance: Double,
    @SerializedName("ItemsJson") val itemsJson: Any,
    @SerializedName("Note") val note: String,
    @SerializedName("OpeningHours") var deliveryHour: String,
    @SerializedName("ShoppingCartId") val shoppingCartId: Int,
    @SerializedName("ShoppingCartItems") val cartItemList: List<ShoppingCartItem>,
    @SerializedName("VendorId") val mRestaurantId: String,
    @SerializedName("VendorLocation") val vendorAddress: String,
    @SerializedName("VendorLogo") val vendorLogo: String,
    @SerializedName("VendorName") val vendorName: String,
    @SerializedName("VendorType") val vendorType: String? = null
)
