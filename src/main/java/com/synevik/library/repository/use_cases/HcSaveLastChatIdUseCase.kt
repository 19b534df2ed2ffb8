/*
 * Records the last chat id and whether that chat was a broadcast in CustomerRepository; a null
 * chatId is stored as given.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcSaveLastChatIdUseCase(
    private val customerRepository: CustomerRepository
) : UseCase {

    fun execute(chatId: Int?, isBroadcast: Boolean) {
        customerRepository.lastChatId = chatId
        customerRepository.isLastChatBroadcast = isBroadcast
    }
}
