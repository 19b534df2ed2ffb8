/*
 * Carries knowledge-base configuration read by Gson: an optional cname, header text, a
 * published-articles flag and the list of languages.
 */
package com.synevik.library.repository.models.remote.knowledge_base.config

import com.google.gson.annotations.SerializedName

internal data class NKbConfigData(
    @SerializedName("cname")
    val cname: String?,
    @SerializedName("hasPublishedArticles")
    val hasPublishedArticles: Boolean,
    @SerializedName("headerText")
    val headerText: String,
    @SerializedName("languages")
    val languages: List<NKbConfigLanguage>
)
