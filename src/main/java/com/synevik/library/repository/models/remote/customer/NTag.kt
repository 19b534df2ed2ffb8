/*
 * Gson model of a tag with a numeric id and optional name and color strings.
 */
package com.synevik.library.repository.models.remote.customer

import com.google.gson.annotations.SerializedName

data class NTag(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    val color: String? = null
)
