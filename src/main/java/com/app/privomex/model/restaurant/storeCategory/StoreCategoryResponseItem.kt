/*
 * Holds one store category parsed by Gson from JSON, including its subcategories as
 * SubcategoriesItem entries; any key missing from the payload leaves its field null.
 */
package com.app.foodmandu.model.restaurant.storeCategory

import com.google.gson.annotations.SerializedName

/**
 * Both the subcategories list and its elements may be null; only category, subcategories and
 * categoryId are read-only after parsing.
 */
data class StoreCategoryResponseItem(
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("subcategories")
        val subcategories: List<SubcategoriesItem?>? = null,
        @SerializedName("categoryId")
        val categoryId: Int? = null,
        @SerializedName("categoryDesc")
        var categoryDesc: String? = null,
        @SerializedName("defaultView")
        var defaultView: String? = null,
        @SerializedName("gridViewAvailable")
        var gridViewAvailable: Boolean? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("imageUrl")
        var imageUrl: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("totalitems")
        var totalitems: Int? = null
)
