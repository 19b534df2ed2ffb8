/*
 * Holds the chat creation threshold as parsed by Gson. Every field is nullable, so an absent key
 * stays null, and NApplicationResponse substitutes -1 or false for those nulls.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.SerializedName

internal class NChatCreationThreshold {
    @SerializedName("count") var count: Int? = null
        private set
    @SerializedName("enabled") var enabled: Boolean? = null
        private set
    @SerializedName("time") var time: Long? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NChatCreationThreshold) return false

        if (count != other.count) return false
        if (enabled != other.enabled) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Null fields contribute 0 to the 31-based combination, matching the null-aware comparisons in
     * equals.
     */
    override fun hashCode(): Int {
        var result = count?.hashCode() ?: 0
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NChatCreationThreshold(count=$count, enabled=$enabled, time=$time)"
    }
}
