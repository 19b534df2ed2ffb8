/*
 * Room entity for a chat file attachment; status is its only mutable field.
 */
package com.synevik.library.repository.storage.database.models.chat.files

import androidx.room.Entity

@Entity
data class DFile(
    val uri: String,
    val name: String,
    val cdnName: String,
    val size: Long,
    val url: String,
    val type: String,
    var status: Status
) {
    companion object {}

    /**
     * Each status carries a lowercase string in value, separate from its constant name.
     */
    enum class Status(val value: String) {
        PENDING("pending"),
        UPLOADING("uploading"),
        UPLOADED("uploaded"),
        ERROR("error");

        companion object
    }
}
