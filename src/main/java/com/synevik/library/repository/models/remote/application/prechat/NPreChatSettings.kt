/*
 * Pairs the pre-chat on/off flag with its field rules, which default to off and empty.
 */
package com.synevik.library.repository.models.remote.application.prechat

import com.google.gson.annotations.SerializedName

data class NPreChatSettings(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("settings")
    val settings: List<NPreChatSettingItem> = emptyList()
)
