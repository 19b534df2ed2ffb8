/*
 * Builds the model that says which chat screen to reopen, mixing the in-memory chat flag with
 * saved customer navigation data.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.models.chat.LastScreenModel
import com.synevik.library.utils.constants.isValidId

internal class HcGetLastChatModelUseCase(
    private val secureRepository: SecureRepository,
    private val customerRepository: CustomerRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    fun getLastScreenModel(
        isBroadcast: Boolean?, chatId: Int?
    ): LastScreenModel {
        // With no token, only the chat flag is kept: destination and chat id are null and
        // broadcast is false.
        secureRepository.getToken()
            ?: return LastScreenModel(inMemoryRepository.customerHasChats, null, null, false)

        // Caller values win: a chatId passing isValidId and a non-null isBroadcast override the
        // saved last chat, and a missing saved screen falls back to the chats list fragment.
        return LastScreenModel(
            customerHasChats = inMemoryRepository.customerHasChats,
            navDestination = customerRepository.chatScreen ?: "HCChatsListFragment",
            chatId = if (chatId.isValidId()) chatId
            else customerRepository.lastChatId,
            isBroadcast = isBroadcast ?: customerRepository.isLastChatBroadcast
        )
    }

}
