package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcReadChatUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    /** Marks the chat [chatId] read, a broadcast chat through its own endpoint. */
    suspend fun execute(chatId: Int, isBroadcast: Boolean) {
        // Exactly one endpoint is called per invocation; isBroadcast alone picks it, and chatId
        // passes unchanged.
        if (isBroadcast) remoteRepository.hcApi.readBroadcastChatAsync(chatId)
        else remoteRepository.hcApi.readChatAsync(chatId)
    }
}
