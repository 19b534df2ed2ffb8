/*
 * Gson-mapped shopping cart payload holding vendor details, the cart ID, a raw date-time string
 * and its list of ShoppingCartItems; every field defaults to null.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("ItemsJson") val itemsJson: Any? = null,
    @SerializedName("VendorName") val vendorName: String? = null,
    @SerializedName("VendorLogo") val vendorLogo: String? = null,
    @SerializedName("VendorId") val vendorId: Int? = null,
    @SerializedName("Note") val note: String? = null,
    @SerializedName("ShoppingCartItems") val shoppingCartItems: List<ShoppingCartItems>? = null,
    @SerializedName("ShoppingCartId") val shoppingCartId: Int? = null,
    @SerializedName("DateTime") val dateTime: String? = null
)
