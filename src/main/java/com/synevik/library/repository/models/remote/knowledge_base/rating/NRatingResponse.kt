/*
 * Top-level rating reply with optional data and message parts, each null when its key is missing.
 */
package com.synevik.library.repository.models.remote.knowledge_base.rating

import com.google.gson.annotations.SerializedName

internal data class NRatingResponse(
    @SerializedName("data")
    val data: NRatingData? = null,
    @SerializedName("message")
    val message: NRatingMessage? = null
)
