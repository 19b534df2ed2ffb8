/*
 * Describes one store product with its shopping cart details, as Gson reads it from JSON whose
 * keys mix capitalised and camel-case names.
 */
package com.app.foodmandu.model.restaurant.storeProduct.storeCartDetail

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, and Gson leaves a field null when its key is missing, so callers must
 * check every value before use; isFavourite is an Int rather than a Boolean.
 */
data class StoreProductDetailResponse(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("quantityInfo")
    val quantityInfo: String?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("Quantity")
    val quantity: Int?,
    @SerializedName("ProductId")
    val productId: Int?,
    @SerializedName("ShoppingCartId")
    val shoppingCartId: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("IsFavourite")
    val isFavourite: Int?,
    @SerializedName("ProductImages")
    val productImages: List<String>?,
    @SerializedName("Price")
    val price: Int?,
    @SerializedName("Note")
    val note: String?,
    @SerializedName("ShoppingCartItemId")
    val shoppingCartItemId: Int?,
    @SerializedName("unitInfo")
    val unitInfo: String?,
    @SerializedName("OldPrice")
    val oldPrice: Int?,
    @SerializedName("brand")
    val brand: String?
)
