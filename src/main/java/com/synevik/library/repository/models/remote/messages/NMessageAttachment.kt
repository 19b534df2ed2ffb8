/*
 * Holds one attachment's id, preview and title, and compares and hashes over all three fields.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

internal class NMessageAttachment {
    @SerializedName("id")
    val id: Int = 0
    @SerializedName("preview")
    val preview: String = ""
    @SerializedName("title")
    val title: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NMessageAttachment) return false

        if (id != other.id) return false
        if (preview != other.preview) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Default values hash to 0: id 0 gives 0 and "" hashes to 0, so 31*0+0 stays 0 at every step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + preview.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String =
        "NMessageAttachment(id=$id, preview=$preview, title=$title)"
}
