/*
 * Describes one knowledge-base language entry by its tag, with flags marking it active and
 * primary.
 */
package com.synevik.library.repository.models.remote.knowledge_base.config

import com.google.gson.annotations.SerializedName

internal data class NKbConfigLanguage(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("langTag")
    val langTag: String,
    @SerializedName("primary")
    val primary: Boolean
)
