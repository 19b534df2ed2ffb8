/*
 * One subcategory nested in a store category, filled by Gson; absent keys stay null.
 */
package com.app.foodmandu.model.restaurant.storeCategory

import com.google.gson.annotations.SerializedName

/**
 * Gson reads productsCount from the capitalized key ProductsCount.
 */
data class SubcategoriesItem(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("subCategoryId")
        val subCategoryId: Int? = null,
        @SerializedName("subCategoryDesc")
        val subCategoryDesc: String? = null,
        @SerializedName("ProductsCount")
        val productsCount: Int? = null
)
