/*
 * Gson response with the knowledge base categories under data, empty when absent, and a success
 * flag.
 */
package com.synevik.library.repository.models.remote.knowledge_base.categories

import com.google.gson.annotations.SerializedName

internal data class NKbCategoriesResponse(
    @SerializedName("data")
    val categories: List<NKbCategory> = emptyList(),
    @SerializedName("success")
    val success: Boolean = false
)
