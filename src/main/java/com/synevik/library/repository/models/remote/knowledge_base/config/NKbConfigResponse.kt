/*
 * Gson response with the knowledge base configuration under data and a success flag.
 */
package com.synevik.library.repository.models.remote.knowledge_base.config

import com.google.gson.annotations.SerializedName

internal data class NKbConfigResponse(
    @SerializedName("data")
    val config: NKbConfigData,
    @SerializedName("success")
    val success: Boolean = false
)
