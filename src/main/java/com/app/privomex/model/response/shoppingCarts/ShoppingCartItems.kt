/*
 * Holds one shopping cart item as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

/**
 * The JSON types differ between flags: IsFavourite is read as a number, while IsBeverage is read
 * as a boolean. The tags key is lowercase, unlike the other keys.
 */
data class ShoppingCartItems(
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("ShoppingCartId")
    val shoppingCartId: Int? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ProductDeliveryTargetId")
    val productDeliveryTargetId: Int? = null,
    @SerializedName("DateTime")
    val dateTime: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("RowNumber")
    val rowNumber: Int? = null,
    @SerializedName("IsFavourite")
    val isFavourite: Int? = null,
    @SerializedName("Price")
    val price: Double? = null,
    @SerializedName("Note")
    val note: String? = null,
    @SerializedName("ShoppingCartItemId")
    val shoppingCartItemId: Int? = null,
    @SerializedName("IsBeverage")
    val isBeverage: Boolean? = null
)
