/*
 * Describes one node of message content as Gson reads it. Every field is nullable and defaults to
 * null, and the children field forms a tree of nodes of this same type.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

/**
 * Because children holds more NContentItem values, the content can nest to any depth. A node built
 * without children has null there rather than an empty list.
 */
internal data class NContentItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("width") val width: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("inline") val inline: Boolean? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("children") val children: List<NContentItem>? = null
)
