/*
 * Gson-mapped cart line with vendor, product, a fractional quantity and a note; every field is
 * nullable and has a default, so the values stay at their defaults when keys are absent.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

data class FoodCart(
    @SerializedName("VendorId") var vendorId: Int? = null,
    @SerializedName("ProductId") var productId: String? = "",
    @SerializedName("Quantity") var quantity: Float? = null,
    @SerializedName("Note") var note: String? = ""
)
