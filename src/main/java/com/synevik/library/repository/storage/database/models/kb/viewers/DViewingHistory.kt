/*
 * Room entity row recording that a customer viewed an article in a given locale.
 */
package com.synevik.library.repository.storage.database.models.kb.viewers

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DViewingHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val article: Int,
    val customer: Int,
    val locale: String,
)
