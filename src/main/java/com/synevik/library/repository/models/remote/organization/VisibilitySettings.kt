/*
 * Four Boolean flags for team online status, chat visibility, user import and white label.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false, so a missing key reads as false.
 */
data class VisibilitySettings(
    @SerializedName("team_online_status")
    val teamOnlineStatus: Boolean = false,
    @SerializedName("chat_visibility_status")
    val chatVisibilityStatus: Boolean = false,
    @SerializedName("import_users_status")
    val importUsersStatus: Boolean = false,
    @SerializedName("white_label_status")
    val whiteLabelStatus: Boolean = false
)
