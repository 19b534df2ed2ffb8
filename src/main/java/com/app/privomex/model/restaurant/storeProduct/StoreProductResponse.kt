/*
 * Gson model of a store's product listing: category name and id, view settings, and its
 * subcategories, each holding its own products.
 */
package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

data class StoreProductResponse(

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("categoryId")
    val categoryId: Int? = null,

    @SerializedName("defaultView")
    var defaultView: String? = null,

    @SerializedName("gridViewAvailable")
    val gridViewAvailable: Boolean? = null,

    @field:SerializedName(value = "subcategories", alternate = ["subCategories"])
    val subCategories: List<SubCategoriesItem>? = null
)
