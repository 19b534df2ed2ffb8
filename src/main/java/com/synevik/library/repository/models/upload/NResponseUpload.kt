package com.synevik.library.repository.models.upload

import com.google.gson.annotations.SerializedName

/** The answer to a file upload: where the file now is and what it is. */
internal data class NResponseUpload(
    @SerializedName("url") val url: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("cdnName") val cdnName: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("filename") val filename: String? = null
)
