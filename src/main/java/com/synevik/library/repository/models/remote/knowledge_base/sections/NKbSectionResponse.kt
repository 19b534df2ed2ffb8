/*
 * Wraps a list of knowledge base sections with a success flag, and both are read from JSON.
 */
package com.synevik.library.repository.models.remote.knowledge_base.sections

import com.google.gson.annotations.SerializedName

data class NKbSectionResponse(
        @SerializedName("data")
        val data: List<NKbSection> = listOf(),
        @SerializedName("success")
        val success: Boolean = false
)
