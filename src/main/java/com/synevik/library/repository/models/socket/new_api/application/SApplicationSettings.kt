/*
 * Gson model of application settings read from JSON, where every field is nullable and stays null
 * if its key is absent.
 */
package com.synevik.library.repository.models.socket.new_api.application

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, for example whiteLabel maps to
 * brandingDisabled.
 */
internal data class SApplicationSettings(
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("allowFileAttachment")
    val allowFileAttachment: Boolean? = null,
    @SerializedName("androidWaitingMessage")
    val waitingMessage: Boolean? = null,
    @SerializedName("disableEndChatOption")
    val endChatDisabled: Boolean? = null,
    @SerializedName("whiteLabel")
    val brandingDisabled: Boolean? = null
)
