/*
 * Wraps one article under data with a success flag. A missing data key leaves the default
 * NKbArticle().
 */
package com.synevik.library.repository.models.remote.knowledge_base.article

import com.google.gson.annotations.SerializedName

internal data class NKbArticleResponse(
        @SerializedName("data")
        val article: NKbArticle = NKbArticle(),
        @SerializedName("success")
        val success: Boolean = false
)
