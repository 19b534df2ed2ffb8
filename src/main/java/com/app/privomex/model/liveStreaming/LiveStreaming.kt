/*
 * Holds a live-stream status read through Gson. Every parameter has a default, so keys missing
 * from the JSON keep false or empty strings.
 */
package com.app.foodmandu.model.liveStreaming

import com.google.gson.annotations.SerializedName

data class LiveStreaming(
    @SerializedName("live_streaming_started")
    val hasStarted: Boolean = false,
    @SerializedName("live_streaming_not_started_msg")
    val notStartedMessage: String? = "",
    @SerializedName("live_streaming_id")
    val streamId: String?= ""
)
