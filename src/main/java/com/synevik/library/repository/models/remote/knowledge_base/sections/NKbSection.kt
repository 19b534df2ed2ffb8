/*
 * Describes a knowledge base section as Gson reads it from JSON: its counts, author ids as
 * integers, a category reference, timestamps kept as strings, its ratings and its nested articles.
 */
package com.synevik.library.repository.models.remote.knowledge_base.sections

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.knowledge_base.NKbRatingsCount
import com.synevik.library.repository.models.remote.knowledge_base.article.NKbArticle

/**
 * The category field accepts either the "category" or the "categoryId" JSON key. Every parameter
 * has a default, so a section built without arguments has id 0, empty strings and lists, null
 * ratings and no published articles.
 */
data class NKbSection(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("slug")
        val slug: String? = "",
        @SerializedName("articlesCount")
        val articlesCount: Int? = 0,
        @SerializedName("authors")
        val authors: List<Int>? = listOf(),
        @SerializedName(value = "category", alternate = ["categoryId"])
        val category: Int? = 0,
        @SerializedName("categorySlug")
        val categorySlug: String? = "",
        @SerializedName("viewers")
        val viewers: Int? = 0,
        @SerializedName("updatedAt")
        val updatedAt: String? = "",
        @SerializedName("ratingsCount")
        val ratingsCount: NKbRatingsCount? = null,
        @SerializedName("createdAt")
        val createdAt: String? = "",
        @SerializedName("articles")
        val articles: List<NKbArticle>? = listOf(),
        @SerializedName("hasPublishedArticles")
        val hasPublishedArticles: Boolean = false
)
