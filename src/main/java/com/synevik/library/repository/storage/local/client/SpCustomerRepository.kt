/*
 * Persists the customer's identity and chat bookkeeping in SharedPreferences. The user object is
 * stored as Gson JSON, and nullable ints are stored with -1 meaning absent. All writes use apply,
 * so they are queued asynchronously while reads see the new values at once. Setting deviceId also
 * maintains a live-info flag, which getDeviceIdWithLiveInfo returns alongside the id.
 */
package com.synevik.library.repository.storage.local.client

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.utils.constants.isValidDeviceId

class SpCustomerRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : CustomerRepository {

    /**
     * clear = true wipes every key in the preferences file, including the device id. false removes
     * only the user and chat keys and keeps the device id and its live-info flag.
     */
    override fun clearUserData(clear: Boolean) {
        if (clear) {
            preferences.edit().clear().apply()
            return
        }
        preferences.edit()
            .remove(USER_KEY)
            .remove(USER_ID_KEY)
            .remove(USER_MODEL_ID_KEY)
            .remove(CHAT_SCREEN_KEY)
            .remove(LAST_CHAT_KEY)
            .remove(LAST_CHAT_BROADCAST_KEY)
            .remove(LAST_SAVED_USER_DATA_HASH_KEY)
            .apply()
    }

    override var user: HCUser?
        get() {
            // A missing key returns null without calling Gson.
            val json = preferences.getString(USER_KEY, null) ?: return null
            return gson.fromJson(json, HCUser::class.java)
        }
        set(user) {
            // Assigning null leaves any stored user in place; clearUserData is what removes it.
            if (user != null) {
                preferences.edit().putString(USER_KEY, gson.toJson(user)).apply()
            }
        }

    override var userId: Int?
        get() {
            val id = preferences.getInt(USER_ID_KEY, -1)
            // -1 is the absent sentinel, so any negative stored value reads back as null.
            return if (id < 0) null else id
        }
        set(id) {
            preferences.edit().putInt(USER_ID_KEY, id ?: -1).apply()
        }

    override var lastChatId: Int?
        get() {
            val id = preferences.getInt(LAST_CHAT_KEY, -1)
            return if (id < 0) null else id
        }
        set(id) {
            preferences.edit().putInt(LAST_CHAT_KEY, id ?: -1).apply()
        }

    override var userModelId: String?
        get() {
            return preferences.getString(USER_MODEL_ID_KEY, null)
        }
        set(id) {
            // Null, empty or blank ids remove the key, so the getter then returns null.
            if (id.isNullOrBlank().not()) {
                preferences.edit().putString(USER_MODEL_ID_KEY, id).apply()
            } else {
                preferences.edit().remove(USER_MODEL_ID_KEY).apply()
            }
        }

    override fun clearUserModelId() {
        userModelId = null
    }

    override var chatScreen: String?
        get() = preferences.getString(CHAT_SCREEN_KEY, null)
        set(screen) {
            preferences.edit().putString(CHAT_SCREEN_KEY, screen).apply()
        }

    override var isLastChatBroadcast: Boolean
        get() = preferences.getBoolean(LAST_CHAT_BROADCAST_KEY, false)
        set(isBroadcast) {
            preferences.edit()
                .putBoolean(LAST_CHAT_BROADCAST_KEY, isBroadcast)
                .apply()
        }

    /**
     * Reads 0 when no hash has been saved.
     */
    override var lastSavedUserDataHash: Int
        get() = preferences.getInt(LAST_SAVED_USER_DATA_HASH_KEY, 0)
        set(hash) {
            preferences.edit()
                .putInt(LAST_SAVED_USER_DATA_HASH_KEY, hash)
                .apply()
        }

    override fun getDeviceIdWithLiveInfo(): Pair<Int, Boolean> {
        val isLiveInfo = preferences.getBoolean(DEVICE_ID_IS_LIVE_INFO_KEY, false)
        return deviceId to isLiveInfo
    }

    override var deviceId: Int
        get() = preferences.getInt(DEVICE_ID_KEY, -1)
        set(id) {
            val editor = preferences.edit()
            // Read before the edit so the stored id can be compared with the new one.
            val currentId = deviceId
            // Example: if the stored id is 42 and valid, setting it to 42 again removes the
            // live-info flag, which then reads false. Setting a stored 42 to 43, or setting any id
            // over an invalid stored one, sets the flag to true.
            if (currentId.isValidDeviceId() && currentId == id) {
                editor.remove(DEVICE_ID_IS_LIVE_INFO_KEY)
            } else {
                editor.putBoolean(DEVICE_ID_IS_LIVE_INFO_KEY, true)
            }
            editor.putInt(DEVICE_ID_KEY, id)
                .apply()
        }

    companion object {
        private const val USER_KEY = "user"
        private const val USER_ID_KEY = "user_id"
        private const val USER_MODEL_ID_KEY = "user_model_id"
        private const val CHAT_SCREEN_KEY = "chat_screen"
        private const val LAST_CHAT_KEY = "last_chat"
        private const val LAST_CHAT_BROADCAST_KEY = "last_chat_broadcast"
        private const val LAST_SAVED_USER_DATA_HASH_KEY = "last_saved_user_data_hash"
        private const val DEVICE_ID_IS_LIVE_INFO_KEY = "device_id_live_info"
        private const val DEVICE_ID_KEY = "device_id"
    }
}
