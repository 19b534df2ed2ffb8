/*
 * Wraps the single "self" link object, defaulting to an empty NSelf.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NLinks(
    @SerializedName("self")
    val self: NSelf = NSelf()
)
