/*
 * Operating-hours settings: a timezone, per-day schedules keyed by string, and flags for manual
 * switching and muting notifications.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/**
 * When "hours" is absent the map stays empty, so no day has a schedule.
 */
data class NOperatingHours(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("timezone")
    val timezone: String = "",
    @SerializedName("hours")
    val hours: Map<String, NOperatingDay> = mapOf(),
    @SerializedName("allow_manual_switching")
    val allowManualSwitching: Boolean = false,
    @SerializedName("disable_notifications_outside_operating_hours")
    val disableNotificationsOutsideOperatingHours: Boolean = false
)
