/*
 * Groups knowledge base search hits by kind into categories, sections and articles, and each list
 * defaults to empty.
 */
package com.synevik.library.repository.models.remote.knowledge_base.search

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.knowledge_base.article.NKbArticle
import com.synevik.library.repository.models.remote.knowledge_base.categories.NKbCategory
import com.synevik.library.repository.models.remote.knowledge_base.sections.NKbSection

/**
 * This is the type of the entities field in NKbSearchData, so a search object built without
 * arguments holds three empty lists.
 */
internal data class NKbSearchEntities(
        @SerializedName("categories")
        val categories: List<NKbCategory> = listOf(),
        @SerializedName("sections")
        val sections: List<NKbSection> = listOf(),
        @SerializedName("articles")
        val articles: List<NKbArticle> = listOf()
)
