/*
 * Holds three optional fields, all null by default, which Gson maps to and from the exact,
 * differently cased JSON keys named in SerializedName.
 */
package com.app.foodmandu.model.getProduct

import com.google.gson.annotations.SerializedName

data class GetProductRequest(
	@SerializedName("SortBy")
    var sortBy: String? = null,

	@SerializedName("brand")
    var brand: List<Int>? = null,

	@SerializedName("ShowSoldOutItemsAtBottom")
    var showSoldOutItemsAtBottom: Boolean? = null
)
