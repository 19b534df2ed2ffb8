package com.synevik.library.repository.models.remote.knowledge_base.article

import com.google.gson.annotations.SerializedName

/** The short form of an article that a chat message links to. */
internal class NArticlePreview(
        @SerializedName("data")
        private val data: NKbArticle? = null
) {
    fun getPreview(): String = data?.url ?: data?.slug ?: ""

    fun getTitle(): String = data?.title ?: ""
}
