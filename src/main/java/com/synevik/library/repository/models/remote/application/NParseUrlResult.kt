/*
 * Holds the data object of a parsed URL result, which is an id with kind and langTag strings. Gson
 * fills it, and it is compared by value through the nested Data's equals and hashCode.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.SerializedName

internal class NParseUrlResult {
    /**
     * Because data is lateinit, equals, hashCode and toString throw if the response carried no
     * data object.
     */
    @SerializedName("data") lateinit var data: Data
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NParseUrlResult) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "NParseUrlResult(data=$data)"
    }

    class Data {
        @SerializedName("id") var id = 0
            private set
        @SerializedName("kind") lateinit var kind: String
            private set
        @SerializedName("langTag") lateinit var langTag: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (id != other.id) return false
            if (kind != other.kind) return false
            if (langTag != other.langTag) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based combination as the other models. kind and langTag are
            // lateinit and throw here when unset.
            var result = id.hashCode()
            result = 31 * result + kind.hashCode()
            result = 31 * result + langTag.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(id=$id, kind=$kind, langTag=$langTag)"
        }
    }
}
