/*
 * Declares the Retrofit routes for chats, messages, broadcasts, departments, devices, uploads and
 * message tracking, mixing the api/v2, api/v3 and new-api prefixes under one base URL. Methods
 * that return a parsed model throw on a non-2xx status. Those returning Response<Unit> hand the
 * status back for the caller to check. Four chat and message methods override MessageSenderApi:
 * each binds an abstract signature to a concrete route and narrows its nullable result to
 * non-null.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.repository.models.remote.application.NApplicationResponse
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatResponse
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatsResponse
import com.synevik.library.repository.models.remote.chats.unread.HUnreadChatsCount
import com.synevik.library.repository.models.remote.customer.NDeviceOut
import com.synevik.library.repository.models.remote.departments.NDepartmentsResponse
import com.synevik.library.repository.models.remote.device.new_api.NDeviceResponse
import com.synevik.library.repository.models.remote.messages.NMessagesResponse
import com.synevik.library.repository.models.remote.messages.NSentResponse
import com.synevik.library.repository.models.upload.NResponseUpload
import com.synevik.library.repository.remote.messages.model.ChatOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Keeps the Map and HashMap parameter types free of Java wildcards, so Retrofit sees plain
 * Map<String, Object> when it reflects over these signatures.
 */
@JvmSuppressWildcards
internal interface HcApi : MessageSenderApi {
    @GET("api/v2/applications/{appId}")
    suspend fun getApplicationAsync(
        @Path("appId") appId: Int
    ): NApplicationResponse

    @GET("api/v2/ping")
    suspend fun pingOnlineAsync()

    /**
     * The raw reply is not converted. A 204 or 205 reply yields null, and a non-null ResponseBody
     * must be closed by the caller once read.
     */
    @GET("time")
    suspend fun getSeverTimeAsync(): ResponseBody?

    @GET("new-api/customer/chat")
    suspend fun searchChatsAsync(
        @QueryMap params: Map<String, Any?>
    ): NChatsResponse

    @GET("new-api/customer/chat/{id}")
    suspend fun getChatAsync(
        @Path("id") id: Int
    ): NChatResponse

    /**
     * Unlike the neighbouring routes this one goes through the agent path, and the map is
     * serialized as the request body, not as query parameters.
     */
    @PUT("new-api/agent/chat/{id}")
    suspend fun setChatStatusAsync(
        @Path("id") id: Int,
        @Body params: Map<String, Any?>
    ): NChatResponse

    @POST("new-api/customer/chat")
    override suspend fun createChatAsync(
        @Body body: ChatOutModel
    ): NChatResponse

    /**
     * Returns Response<Unit>, so a failed update does not throw; callers must check isSuccessful
     * themselves.
     */
    @PUT("new-api/customer/chat/{chatId}")
    suspend fun updateChatAsync(
        @Path("chatId") id: Int,
        @Body params: Map<String, Any?>
    ): Response<Unit>

    /**
     * Each map entry becomes a query parameter through its toString. Retrofit rejects a null value
     * with an exception, so absent filters must be left out of the map.
     */
    @GET("new-api/customer/chat/{id}/messages")
    suspend fun getChatMessagesAsync(
        @Path("id") id: Int,
        @QueryMap params: Map<String, Any?>
    ): NMessagesResponse

    /**
     * Narrows the nullable result of MessageSenderApi to non-null, so a successful reply with no
     * body becomes an error instead of null.
     */
    @POST("new-api/customer/chat/{chatId}/messages")
    override suspend fun sendMessageAsync(
        @Path("chatId") id: Int,
        @Body body: MessageSendModel
    ): NSentResponse

    @POST("new-api/customer/chat/{chatId}/messages/option-selection-reply")
    override suspend fun sendOptionSelectionReplyAsync(
        @Path("chatId") chatId: Int,
        @Body body: Map<String, Any?>
    ): NSentResponse

    @GET("new-api/customer/broadcast-chat/{id}")
    suspend fun getBroadcastChatAsync(
        @Path("id") id: Int
    ): NChatResponse

    @GET("new-api/customer/broadcast-chat/{id}/messages")
    suspend fun getBroadcastChatMessagesAsync(
        @Path("id") id: Int,
        @QueryMap params: Map<String, Any?>
    ): NMessagesResponse

    /**
     * The body is a HashMap with non-null values. The reply is the chat, not a sent-message
     * response as for ordinary messages.
     */
    @POST("new-api/customer/broadcast-chat/{chatId}/reply")
    override suspend fun replyBroadcastChatAsync(
        @Path("chatId") id: Int,
        @Body body: HashMap<String, Any>
    ): NChatResponse

    @DELETE("new-api/customer/auth")
    suspend fun logoutAsync(): Response<Unit>

    @GET("new-api/application/{appId}/departments")
    suspend fun loadDepartments(@Path("appId") appId: Int): NDepartmentsResponse

    @POST("api/v2/devices")
    suspend fun registerDeviceAsync(
        @Body body: NDeviceOut
    ): NDeviceResponse

    @PATCH("api/v2/devices/{deviceId}")
    suspend fun updateUserAsync(
        @Path("deviceId") deviceId: Int,
        @Body body: NDeviceOut
    ): NDeviceResponse

    /**
     * Sends a free-form event map for the device; the status is returned rather than thrown.
     */
    @POST("api/v2/devices/{deviceId}/events")
    suspend fun customerEventAsync(
        @Path("deviceId") deviceId: Int,
        @Body body: HashMap<String, Any?>
    ): Response<Unit>

    @PUT("new-api/customer/chat/{chatId}/read")
    suspend fun readChatAsync(@Path("chatId") chatId: Int): Response<Unit>

    @PUT("new-api/customer/broadcast-chat/{chatId}/read")
    suspend fun readBroadcastChatAsync(@Path("chatId") chatId: Int): Response<Unit>

    @Multipart
    @POST("uploadcare")
    suspend fun uploadFileAsync(@Part file: MultipartBody.Part): NResponseUpload

    @GET("new-api/customer/unread-chats")
    suspend fun getUnreadChatsCountAsync(): HUnreadChatsCount

    /**
     * Auto-message events use the api/v2 prefix. The matching manual-message events under api/v3
     * follow the same opened, clicked and replied pattern, keyed by broadcastId.
     */
    @POST("api/v2/auto-messages/opened/{broadcastId}")
    suspend fun openAutoMessageAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

    @POST("api/v2/auto-messages/clicked/{broadcastId}")
    suspend fun setAutoMessageClickedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

    @POST("api/v2/auto-messages/replied/{broadcastId}")
    suspend fun setAutoMessageRepliedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

    @POST("api/v3/manual-messages/opened/{broadcastId}")
    suspend fun openManualMessageAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

    @POST("api/v3/manual-messages/clicked/{broadcastId}")
    suspend fun setManualMessageClickedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>

    @POST("api/v3/manual-messages/replied/{broadcastId}")
    suspend fun setManualMessageRepliedAsync(@Path("broadcastId") broadcastId: Int): Response<Unit>
}
