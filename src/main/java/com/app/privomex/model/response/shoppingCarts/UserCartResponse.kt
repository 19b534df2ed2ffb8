package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

// One cart of the signed-in user, as the cart calls answer it.
data class UserCartResponse(
    @SerializedName("ShoppingCartId") val shoppingCartId: Int? = null,
    @SerializedName("VendorId") val vendorId: Int? = null,
    @SerializedName("ShoppingCartItems") val shoppingCartItems: List<ShoppingCartItems>? = null
)
