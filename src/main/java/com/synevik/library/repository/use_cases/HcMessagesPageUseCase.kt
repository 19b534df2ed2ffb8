/*
 * Loads one page of a chat's messages from the server and maps them into message items. For the
 * active chat's first page, it puts the local unsent messages in front.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.models.mappers.messages.NMessageListToMessageItemsListMapper
import com.synevik.library.ui.models.messages.MessagesDataBundle

internal class HcMessagesPageUseCase(
    private val messagesRemoteRepository: HcRemoteRepository,
    private val mapper: NMessageToMessageItemMapper,
    private val getUnsentMessagesUseCase: GetUnsentMessagesUseCase
) : UseCase {

    /** One page of the chat's messages; the active chat's first page also gets the messages not sent yet. */
    suspend fun loadMessagesPage(chatId: Int, limit: Int, page: Int, isChatActive: Boolean): MessagesDataBundle {
        // Pages are zero-based, so with limit 20, page 2 asks for offset 40 and skips the first 40
        // messages.
        val params = hashMapOf<String, Any?>("limit" to limit, "offset" to page * limit)
        val response = messagesRemoteRepository.hcApi.getChatMessagesAsync(chatId, params)
        val bundle = NMessageListToMessageItemsListMapper(mapper).map(response.messages)
        // Unsent messages are added only to page 0 of the active chat, so later pages never repeat
        // them. They come before the server's messages.
        if (page != 0 || !isChatActive) return bundle
        return bundle.copy(messages = getUnsentMessagesUseCase(chatId) + bundle.messages)
    }
}
