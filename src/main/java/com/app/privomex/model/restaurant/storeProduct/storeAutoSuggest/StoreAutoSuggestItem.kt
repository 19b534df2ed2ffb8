/*
 * Suggestion entry read from the JSON keys ProductName and ProductId; as a plain class it has no
 * value equality.
 */
package com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest

import com.google.gson.annotations.SerializedName

class StoreAutoSuggestItem(
        @SerializedName("ProductName")
        val productName: String,
        @SerializedName("ProductId")
        val productId: Int
)
