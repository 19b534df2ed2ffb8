/*
 * Gson model of the response's resource object; each field keeps its default when its JSON key is
 * absent.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("attributes")
    val attributes: Attributes = Attributes(),
    @SerializedName("links")
    val links: NLinks = NLinks()
)
