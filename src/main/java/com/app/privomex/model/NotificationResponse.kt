/*
 * Wraps a notification list with its counts; either is null when the JSON omits it.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("notifications")
    val notifications: List<UserNotificationDTO>?,
    @SerializedName("notificationCount")
    val notificationCount: NotificationCount?
)
