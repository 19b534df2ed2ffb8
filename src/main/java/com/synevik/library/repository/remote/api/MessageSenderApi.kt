/*
 * Abstracts the calls that send or update messages, create chats and reply to broadcasts, all with
 * nullable results. HcApi implements it by overriding sendMessageAsync, createChatAsync,
 * replyBroadcastChatAsync and sendOptionSelectionReplyAsync with HTTP routes.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatResponse
import com.synevik.library.repository.models.remote.messages.NSentResponse
import com.synevik.library.repository.remote.messages.model.ChatOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.repository.remote.messages.model.MessageUpdateModel
import retrofit2.http.Body
import retrofit2.http.Path

internal interface MessageSenderApi {
    /**
     * These methods carry no HTTP method annotation, so the verb and URL come from an overriding
     * declaration such as those in HcApi.
     */
    suspend fun sendMessageAsync(
        @Path("chatId") id: Int,
        @Body body: MessageSendModel
    ): NSentResponse?

    suspend fun updateMessageAsync(
        @Path("chatId") id: Int,
        @Path("messageId") messageId: Int,
        @Body body: MessageUpdateModel
    ): NSentResponse?

    suspend fun createChatAsync(
        @Body body: ChatOutModel
    ): NChatResponse?

    suspend fun replyBroadcastChatAsync(
        @Path("chatId") id: Int,
        @Body body: HashMap<String, Any>
    ): NChatResponse?

    suspend fun sendOptionSelectionReplyAsync(
        @Path("chatId") chatId: Int,
        @Body body: Map<String, Any?>
    ): NSentResponse?
}
