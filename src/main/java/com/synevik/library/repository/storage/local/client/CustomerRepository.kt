/*
 * Contract for the customer's stored identity, chat state and device id; only clearLastChat has a
 * default body, which just nulls lastChatId through the property's setter.
 */
package com.synevik.library.repository.storage.local.client

import com.synevik.library.core.models.user.HCUser

interface CustomerRepository {
    fun clearUserModelId()

    fun clearUserData(clear: Boolean)

    var user: HCUser?
    var userId: Int?
    var userModelId: String?
    var lastChatId: Int?

    fun clearLastChat() {
        lastChatId = null
    }

    var chatScreen: String?
    var isLastChatBroadcast: Boolean
    var lastSavedUserDataHash: Int

    fun getDeviceIdWithLiveInfo(): Pair<Int, Boolean>

    var deviceId: Int
}
