/*
 * Holds one product item read from JSON by Gson, with each property bound to its wire key and all
 * of them optional, so it can carry whatever mix of product, cart-line and display fields a
 * payload supplies.
 */
package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON stays null. Alternate names let one class accept differing key casings:
 * "ProductId" and "productId" both fill productId, and "Description" fills productDesc; if a
 * payload holds more than one of them, Gson keeps the last one it reads. Only quantity is a var,
 * so it is the one field that can change after parsing without copy().
 */
data class FoodItemsDto(
    @SerializedName(value = "productId", alternate = ["ProductId"]) val productId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName(value = "oldprice", alternate = ["OldPrice", "oldPrice"]) val oldPrice: Double? = null,
    @SerializedName(value = "productDesc", alternate = ["Description"]) val productDesc: String? = null,
    @SerializedName("ProductImage") val productImage: String? = null,
    @SerializedName("ProductGridImage") val productGridImage: String? = null,
    @SerializedName("IsFavouriteProduct") val isFavouriteProduct: Boolean? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("itemDisplayTag") val itemDisplayTag: String? = null,
    @SerializedName("ProductDeliveryTargetId") val productDeliveryTargetId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("Keyword") val keyword: String? = null,
    @SerializedName("ShoppingCartId") val shoppingCartId: Int? = null,
    @SerializedName("ShoppingCartItemId") val shoppingCartItemId: Int? = null,
    @SerializedName("Quantity") var quantity: Int? = null,
    @SerializedName("Note") val note: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("unitInfo") val unitInfo: String? = null,
    @SerializedName("quantityInfo") val quantityInfo: String? = null,
    @SerializedName("available") val available: Boolean? = null,
    @SerializedName("showItemImage") val showItemImage: Boolean? = null,
    @SerializedName("ProductImages") val productImages: List<String>? = null,
    @SerializedName("maxCartQuantity") val maxCartQuantity: Int? = null
)
