/*
 * Gson-mapped rating prompt holding text, button titles, an image path, a type and a Link; every
 * field is nullable.
 */
package com.app.foodmandu.model.response.appInfo

import com.app.foodmandu.model.response.homePageLayout.Link
import com.google.gson.annotations.SerializedName

data class OrderRating(
    @SerializedName("ratingId") val noticeId: String? = "",
    @SerializedName("notice") val notice: String? = "",
    @SerializedName("okTitle") val okTitle: String? = "",
    @SerializedName("actionTitle") val actionTitle: String? = "",
    @SerializedName("imagePath") val imagePath: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("link") val link: Link?,

)
