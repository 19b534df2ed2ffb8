/*
 * Holds one product from a search result, filled by Gson from the PascalCase JSON keys named in
 * each SerializedName annotation.
 */
package com.app.foodmandu.model.response.universalSearch

import com.google.gson.annotations.SerializedName

/**
 * ProductImage is typed Any, so Gson keeps whatever JSON value arrives there without converting it
 * to one type.
 */
data class Item(
    @SerializedName("IsFavouriteProduct")
    val isFavouriteProduct: Boolean,
    @SerializedName("Name")
    val name: String,
    @SerializedName("OldPrice")
    val oldPrice: Double,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("ProductDesc")
    val productDesc: String,
    @SerializedName("ProductId")
    val productId: Int,
    @SerializedName("ProductImage")
    val productImage: Any
)
