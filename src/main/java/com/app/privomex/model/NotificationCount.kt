/*
 * Notification totals, overall and per general, order and offer category; absent JSON counts stay
 * null.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class NotificationCount(
    @SerializedName("all") val all: Int?,
    @SerializedName("general") val general: Int?,
    @SerializedName("order") val order: Int?,
    @SerializedName("offer") val offer: Int?
)
