/*
 * Room entity holding one chat agent's profile details, locale and its online, disabled and
 * visible flags.
 */
package com.synevik.library.repository.storage.database.models.chat.agents

import androidx.room.Entity

@Entity
data class DAgent(
    val id: Int,
    val avatar: String,
    val role: String,
    val fullName: String,
    val locale: String,
    val isOnline: Boolean,
    val isDisabled: Boolean,
    val isVisible: Boolean
)
