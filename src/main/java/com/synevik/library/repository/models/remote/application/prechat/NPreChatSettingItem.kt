/*
 * Describes one pre-chat field read from JSON: its attribute, whether it is shown and required,
 * and its phrase key.
 */
package com.synevik.library.repository.models.remote.application.prechat

import com.google.gson.annotations.SerializedName

data class NPreChatSettingItem(
    @SerializedName("attribute")
    val attribute: String = "",
    @SerializedName("visible")
    val visible: Boolean = false,
    @SerializedName("required")
    val required: Boolean = false,
    @SerializedName("phrase_key")
    val phraseKey: String = ""
)
