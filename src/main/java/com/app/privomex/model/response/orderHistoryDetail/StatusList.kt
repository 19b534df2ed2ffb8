/*
 * Holds one order-status step as parsed by Gson from JSON keys named in SerializedName. The one
 * snake_case key, status_image, maps to statusImage, and it sits beside separate active and
 * inactive image URLs.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class StatusList(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("activeImgUrl")
    val activeImgUrl: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("inactiveImgUrl")
    val inactiveImgUrl: String,
    @SerializedName("rowId")
    val rowId: Int,
    @SerializedName("status_image")
    val statusImage: String,
    @SerializedName("statusTitle")
    val statusTitle: String
)
