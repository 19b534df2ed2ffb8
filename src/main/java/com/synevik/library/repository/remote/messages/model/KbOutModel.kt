/*
 * Gson model of an article: id, title, langTag, and url read from or written to the "preview" key.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

public data class KbOutModel(
    @SerializedName("id") public val id: Int = 0,
    @SerializedName("preview") public val url: String = "",
    @SerializedName("title") public val title: String = "",
    @SerializedName("langTag") public val langTag: String = ""
)
