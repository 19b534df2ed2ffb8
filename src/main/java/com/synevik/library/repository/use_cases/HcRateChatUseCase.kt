/*
 * Sends a rating for a chat to the server as the one-entry update map {"rating": rating}.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcRateChatUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend operator fun invoke(chatId: Int, rating: Int) {
        remoteRepository.hcApi.updateChatAsync(chatId, mapOf("rating" to rating))
    }
}
