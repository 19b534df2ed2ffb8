package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/** A custom field of the organisation's customers. */
data class NCustomField(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
)
