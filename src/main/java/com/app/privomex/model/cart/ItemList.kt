/*
 * Maps one product entry from JSON through Gson. Each property is bound to the key in its
 * @SerializedName, so productId fills foodId and oldprice fills oldPrice.
 */
package com.app.foodmandu.model.cart

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so absent keys stay null.
 */
data class ItemList(

    @SerializedName("productId")
    var foodId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("oldprice")
    var oldPrice: Double? = null,

    @SerializedName("productDesc")
    var foodDescription: String? = null,

    @SerializedName("ProductImage")
    var foodImage: String? = null,

    @SerializedName("ProductGridImage")
    var foodgridImage: String? = null,

    @SerializedName("IsFavouriteProduct")
    var isFavourite: Boolean? = null,
)
