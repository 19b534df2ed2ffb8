/*
 * Thin suspend wrappers over the injected hcApi, kbApi and authApi interfaces that return plain
 * results. Each method makes one request and returns one field unwrapped from its response, except
 * sendCustomerEvent, which returns the caller's own event name. The class keeps no state beyond
 * those APIs, so its methods can be called in any order.
 */
package com.synevik.library.repository.remote

import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.utils.constants.isSet
import com.synevik.library.utils.extensions.formatTimestamp

/**
 * A second HcApi instance, hcDepartmentsApi, is kept apart from hcApi, and only loadDepartments
 * uses it.
 */
internal class HcRemoteRepository(
    internal val hcApi: HcApi,
    private val hcDepartmentsApi: HcApi,
    internal val kbApi: KbApi,
    private val botApi: BotApi,
    private val authApi: AuthApi
) {

    suspend fun getKnowledgeBaseConfig() =
        kbApi.getKnowledgeBaseConfigAsync().config

    suspend fun getKbCategories(appLanguage: String) =
        kbApi.getKbCategoriesAsync(locale = appLanguage).categories

    suspend fun getKbCategory(kbCategoryId: Int, kbId: String) =
        kbApi.getKbCategoryAsync(kbId, kbCategoryId).category

    suspend fun getKbArticle(kbArticleId: Int, kbId: String) =
        kbApi.getKbArticleAsync(kbId, kbArticleId).article

    /** Signs the customer ([userId] from the host app, or the one known by [customerId]) in on its [deviceId]. */
    suspend fun auth(organization: String, userId: String?, customerId: Int?, deviceId: Int) =
        authApi.auth(organization, userId, customerId, deviceId, emptyMap())

    suspend fun getUnreadChatsCount(): Int =
        hcApi.getUnreadChatsCountAsync().data.count

    // An existing rating is updated, otherwise a new one is created
    suspend fun rateKbArticle(kbArticleId: Int, rateType: Int, kbId: String, ratingId: Int) =
        if (isSet(ratingId)) kbApi.updateRateKbArticleAsync(
            ratingId,
            hashMapOf(
                "article" to kbArticleId,
                "type" to rateType,
                "id" to ratingId
            )
        )
        else kbApi.rateKbArticleAsync(
            kbId, kbArticleId,
            hashMapOf("type" to rateType)
        )

    /**
     * The query map is passed through unchanged, and only the chats list of the response is
     * returned.
     */
    suspend fun searchChats(
        searchQuery: HashMap<String, Any>
    ) =
        hcApi.searchChatsAsync(searchQuery).chats


    /**
     * The password goes in a one-entry map, and the result is the response's sessionToken, which
     * is null when the response has none.
     */
    suspend fun signInKb(passwordString: String): String? {
        val response = kbApi.authenticate(hashMapOf("password" to passwordString))
        return response.sessionToken
    }

    /**
     * The safe call yields null when loadDepartments itself returns null.
     */
    suspend fun loadDepartments(accountId: Int) =
        hcDepartmentsApi.loadDepartments(accountId)?.departments

    suspend fun sendCustomerEvent(
        customerId: Int,
        eventName: String,
        eventData: Map<String, Any?>
    ): String {
        // The body wraps a single event in a "data" array, and created_at is the current time
        // formatted by formatTimestamp.
        hcApi.customerEventAsync(
            customerId,
            hashMapOf(
                "data" to arrayOf(
                    hashMapOf(
                        "attributes" to hashMapOf(
                            "name" to eventName,
                            "created_at" to System.currentTimeMillis().formatTimestamp(),
                            "data" to eventData
                        )
                    )
                )
            )
        )
        // The response is ignored, and the returned value is just the eventName argument.
        return eventName
    }
}
