/*
 * Room entity flattening one chat message into a row, with its time kept both as a string and in
 * milliseconds. Files, department, article, bot answer and email subject are nullable strings.
 * Several boolean flags sit alongside the agent, chat and optional customer ids.
 */
package com.synevik.library.repository.storage.database.models.chat.messages

import androidx.room.Entity

@Entity
data class DMessageOutModel(
    val cid: String,
    val id: Int,
    val emailSubject: String?,
    val contentParts: String,
    val type: String,
    val from: String,
    val time: String,
    val files: String?,
    val department: String?,
    val article: String?,
    val botAnswer: String?,
    val timeMilliseconds: Long,
    val agentId: Int,
    val chatId: Int,
    val flagCreateChat: Boolean,
    val flagBotAnswer: Boolean,
    val isBroadcastChat: Boolean,
    val isPrivate: Boolean,
    val customerId: Int?
)
