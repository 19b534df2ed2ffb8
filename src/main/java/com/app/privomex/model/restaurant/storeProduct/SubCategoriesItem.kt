/*
 * Gson model of one subcategory: its name, id, description, type and the products listed under it.
 */
package com.app.foodmandu.model.restaurant.storeProduct

import com.google.gson.annotations.SerializedName

data class SubCategoriesItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("subCategoryId")
    val subCategoryId: Int? = null,

    @SerializedName("subCategoryDesc")
    val subCategoryDesc: String? = null,

    @SerializedName("products")
    val products: List<StoreProductsItem>? = null,

    @SerializedName("type")
    val type: String? = null
)
