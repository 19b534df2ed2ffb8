/*
 * Ends a chat by asking the remote chat API to set its status field to 5.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcEndChatUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend fun endChat(chatId: Int) {
        remoteRepository.hcApi.updateChatAsync(chatId, mapOf("status" to 5))
    }
}
