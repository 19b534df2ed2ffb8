package com.app.privomex.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class ReasonsItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("value")
    val value: String? = null
)
