/*
 * Gson maps a titled group of RecommendationItem values and its display order from lowercase JSON
 * keys.
 */
package com.app.foodmandu.model.checkoutResponse

import com.app.foodmandu.model.checkOutRecommendation.RecommendationItem
import com.google.gson.annotations.SerializedName

data class Recommendations(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("items")
    private var items: List<RecommendationItem>? = null,
    @SerializedName("displayOrder")
    var displayOrder: Int?
)
