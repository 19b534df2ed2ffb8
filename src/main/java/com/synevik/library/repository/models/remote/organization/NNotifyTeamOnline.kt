/*
 * Notification entry with an event id, an integer valid_until value and a signature, empty or zero
 * when absent.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NNotifyTeamOnline(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("valid_until")
    val validUntil: Int = 0,
    @SerializedName("signature")
    val signature: String = ""
)
