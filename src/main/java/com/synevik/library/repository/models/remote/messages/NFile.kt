/*
 * Holds one file entry that Gson fills from JSON, with equality based on values. Two instances
 * with the same seven fields compare equal and hash the same. When a key is missing, the non-null
 * strings stay "" and size stays 0, while extension and cdnName stay null.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

internal class NFile {

    @SerializedName("resource_type")
    private val resourceType: String = ""

    @SerializedName("url")
    val url: String = ""

    /**
     * Gson reads either "extension" or "extensions" into this field, but it always writes
     * "extension" when serializing.
     */
    @SerializedName(value = "extension", alternate = ["extensions"])
    val extension: String? = null

    @SerializedName("cdn_name")
    val cdnName: String? = null

    @SerializedName(value = "original_filename", alternate = ["origin_name"])
    val originalFilename: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("size")
    val size: Long = 0

    /**
     * Compares every field, including the private resourceType, so two entries that differ only in
     * that key are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NFile) return false

        if (resourceType != other.resourceType) return false
        if (url != other.url) return false
        if (extension != other.extension) return false
        if (cdnName != other.cdnName) return false
        if (originalFilename != other.originalFilename) return false
        if (name != other.name) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using 31 as the multiplier, and a null field
     * adds 0. Size uses Long's hash, so a size of 5 adds 5 in the last step.
     */
    override fun hashCode(): Int {
        var result = resourceType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (cdnName?.hashCode() ?: 0)
        result = 31 * result + originalFilename.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "NFile(resourceType=$resourceType, url=$url, extension=$extension, cdnName=$cdnName, " +
                "originalFilename=$originalFilename, name=$name, size=$size)"
    }
}
