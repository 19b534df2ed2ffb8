/*
 * Self link: an href string with its NMeta metadata, both defaulting empty.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NSelf(
    @SerializedName("href")
    val href: String = "",
    @SerializedName("meta")
    val meta: NMeta = NMeta()
)
