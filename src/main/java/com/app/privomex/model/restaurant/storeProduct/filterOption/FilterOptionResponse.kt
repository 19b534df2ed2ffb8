/*
 * Holds the filter settings read from JSON: a flag for putting sold-out items last, the sorting
 * choices and the brand choices.
 */
package com.app.foodmandu.model.restaurant.storeProduct.filterOption

import com.google.gson.annotations.SerializedName

data class FilterOptionResponse(
        @SerializedName("showSoldOutItemsAtBottom")
        var showSoldOutItemsAtBottom: Boolean,
        @SerializedName("sortingOptions")
        val sortingOptions: List<SortingOptionsItem>,
        @SerializedName("brandList")
        val brandList: List<BrandListItem>
)
