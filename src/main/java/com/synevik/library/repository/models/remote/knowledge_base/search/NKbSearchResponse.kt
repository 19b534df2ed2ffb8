/*
 * Gson response with search results under data, defaulting to NKbSearchData(), and a success flag.
 */
package com.synevik.library.repository.models.remote.knowledge_base.search

import com.google.gson.annotations.SerializedName

internal data class NKbSearchResponse(
        @SerializedName("data")
        val data: NKbSearchData = NKbSearchData(),
        @SerializedName("success")
        val success: Boolean = false
)
