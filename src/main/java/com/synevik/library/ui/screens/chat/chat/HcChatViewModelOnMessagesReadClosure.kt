/*
 * Marks messages as read in a single pass: each id's Int value is matched against the current
 * messages, and only the first matching message is replaced by a copy with isRead set to true.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Marks messages as read.
 *
 * @param messageIds messages ids.
 */
internal class HcChatViewModelOnMessagesReadClosure(
    private val model: HcChatViewModel,
    private val messageIds: List<Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messages = model.messagesDelegate.currentMessages()
        messageIds.forEach { messageId ->
            val index = messages.indexOfFirst { it.id == messageId.toInt() }
            // Ids that match no message are skipped without error.
            if (index != -1) {
                messages[index] = messages[index].copy(isRead = true)
            }
        }
        // The state is assigned once, after all ids are processed.
        model.messagesDelegate.messagesState.value = messages
    }
}
