/*
 * Wraps one knowledge base search result: the matched entities grouped by kind, plus a results
 * count that defaults to zero.
 */
package com.synevik.library.repository.models.remote.knowledge_base.search

import com.google.gson.annotations.SerializedName

internal data class NKbSearchData(
        @SerializedName("entities")
        val entities: NKbSearchEntities = NKbSearchEntities(),
        @SerializedName("resultsCount")
        val resultsCount: Int = 0
)
