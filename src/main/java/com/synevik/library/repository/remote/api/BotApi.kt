/*
 * Posts a bot answer to the host root, since the leading slash drops any path on the base URL, and
 * parses the sent-message reply.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.repository.models.remote.messages.NSentResponse
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BotApi {

    @POST("/")
    suspend fun sendResponse(@Body answer: MessageOutModel.BotAnswer): NSentResponse
}
