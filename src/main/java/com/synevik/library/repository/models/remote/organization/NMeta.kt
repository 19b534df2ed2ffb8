/*
 * Holds the two notification entries nested under the self link's meta, each defaulting to an
 * empty instance.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NMeta(
    @SerializedName("notify_team_online")
    val notifyTeamOnline: NNotifyTeamOnline = NNotifyTeamOnline(),
    @SerializedName("notify_chat_enabled")
    val notifyChatEnabled: NotifyChatEnabled = NotifyChatEnabled()
)
