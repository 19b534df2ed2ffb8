/*
 * Loads the messages cached for a chat in the message sender cache, maps them to UI message models
 * and marks each one as unsent before returning them.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.ui.models.messages.MessageModel

internal class GetUnsentMessagesUseCase(
    private val messageSenderCache: MessageSenderCache,
    private val messageMapper: MessageOutModelToMessageItemMapper
) : UseCase {

    suspend operator fun invoke(chatId: Int): List<MessageModel> {
        val rawUnsentMessages = messageSenderCache.getMessages(chatId)
        val unsentMessages = messageMapper.mapList(rawUnsentMessages)
        // The flag is set after mapping, so it replaces whatever value the mapper gave on every
        // returned item.
        unsentMessages.forEach { it.isUnsent = true }
        return unsentMessages
    }
}
