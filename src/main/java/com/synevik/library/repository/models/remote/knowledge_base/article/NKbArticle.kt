/*
 * Gson model of a knowledge base article as the server sends it. Every parameter has a default, so
 * Kotlin generates a no-argument constructor and Gson keeps these defaults for keys the JSON
 * leaves out. An explicit JSON null still overrides them, which is why most fields are nullable.
 */
package com.synevik.library.repository.models.remote.knowledge_base.article

import com.google.gson.annotations.SerializedName

data class NKbArticle(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("slug")
        val slug: String? = "",
        @SerializedName("category")
        val category: Int? = 0,
        @SerializedName("section")
        val section: Int? = 0,
        @SerializedName("viewers")
        val viewers: Int? = 0,
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("likes")
        val likes: Int? = 0,
        @SerializedName("dislikes")
        val dislikes: Int? = 0,
        @SerializedName("published")
        val published: Boolean = false,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("langTag")
        val langTag: String? = null
)
