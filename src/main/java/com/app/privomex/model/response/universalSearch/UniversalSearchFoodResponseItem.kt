/*
 * Holds one vendor-level search result, mapped by Gson from PascalCase JSON keys, with its
 * matching products nested as Item objects under the Items key.
 */
package com.app.foodmandu.model.response.universalSearch

import com.google.gson.annotations.SerializedName

/**
 * Cuisine is typed Any, so its JSON value is kept in whatever form Gson produces.
 */
data class UniversalSearchFoodResponseItem(
    @SerializedName("Address")
    val address: String,
    @SerializedName("Cuisine")
    val cuisine: Any,
    @SerializedName("DisplayOrder")
    val displayOrder: Int,
    @SerializedName("Items")
    val items: List<Item>,
    @SerializedName("Logo")
    val logo: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ShortName")
    val shortName: String,
    @SerializedName("VendorId")
    val vendorId: Int
)
