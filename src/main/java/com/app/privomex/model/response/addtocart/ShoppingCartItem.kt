/*
 * Holds one product line of a shopping cart, parsed by Gson from a cart response. Each property is
 * filled from the JSON key in its annotation, not from its Kotlin name.
 */
package com.app.foodmandu.model.response.addtocart

import com.google.gson.annotations.SerializedName

/**
 * Key casing is mixed: most keys are capitalized, but tags, quantityInfo, available and
 * showItemImage are lower camel case. IsFavourite arrives as an Int, while IsBeverage is a
 * Boolean.
 */
data class ShoppingCartItem(
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Image") val image: String,
    @SerializedName("IsBeverage") val isBeverage: Boolean,
    @SerializedName("IsFavourite") val isFavourite: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Note") val note: String,
    @SerializedName("Price") val price: Double,
    @SerializedName("OldPrice") val oldPrice: Double,
    @SerializedName("ProductDeliveryTargetId") val productDeliveryTargetId: Int,
    @SerializedName("ProductId") val productId: Int,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("RowNumber") val rowNumber: Int,
    @SerializedName("ShoppingCartId") val shoppingCartId: Int,
    @SerializedName("ShoppingCartItemId") val shoppingCartItemId: Int,
    @SerializedName("tags") val tags: String,
    @SerializedName("quantityInfo") val quantityInfo: String,
    @SerializedName("available") val available: Boolean,
    @SerializedName("showItemImage") val showItemImage: Boolean
)
