/*
 * Loads one chat by id from the remote API and maps it to the library's chat info model. broadcast
 * selects the broadcast-chat endpoint instead of the regular one. Any exception from the call or
 * the mapping is rethrown after wrapException converts it.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.utils.extensions.wrapException

internal class HcLoadChatUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val chatInfoMapper: NChatDataToChatInfoMapper
) : UseCase {

    suspend fun loadChat(chatId: Int, broadcast: Boolean) =
        try {
            val response = if (broadcast) {
                remoteRepository.hcApi.getBroadcastChatAsync(chatId)
            } else {
                remoteRepository.hcApi.getChatAsync(chatId)
            }
            chatInfoMapper.map(response.chat)
        } catch (e: Exception) {
            throw e.wrapException()
        }
}
