/*
 * Gson model of one entry in DormeNixResponse.userRating, with scores as Float, dates kept as
 * unparsed strings and a nested DormeNix.
 */
package com.app.foodmandu.model.response.vedorRating

import com.google.gson.annotations.SerializedName

data class UserRating(
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("FoodConditionScore")
    val foodConditionScore: Float,
    @SerializedName("Images")
    val images: List<String>?,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Overall")
    val overall: Float,
    @SerializedName("PackagingScore")
    val packagingScore: Float,
    @SerializedName("RatedDate")
    val ratedDate: String,
    @SerializedName("OrderDate")
    val orderDate: String,
    @SerializedName("VendorReply")
    val dormeNix: DormeNix
)
