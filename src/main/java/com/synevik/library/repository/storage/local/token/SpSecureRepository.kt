/*
 * Persists the init model and the customer's token as Gson JSON strings, and the knowledge base
 * token as plain text, each under its own preferences key. Getters parse on every call and return
 * null when the key is missing. Saving a null token or kb token removes that key. The kb token is
 * written here but never read back.
 */
package com.synevik.library.repository.storage.local.token

import android.content.SharedPreferences
import com.google.gson.Gson

/** [SecureRepository] kept in the SDK's secure preferences. */
internal class SpSecureRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SecureRepository {

    override fun getInitModel(): SecureRepository.InitModel? =
        sharedPreferences.getString(INIT_MODEL_KEY, null)
            ?.let { gson.fromJson(it, SecureRepository.InitModel::class.java) }

    override fun saveInitModel(model: SecureRepository.InitModel) {
        sharedPreferences.edit().putString(INIT_MODEL_KEY, gson.toJson(model)).apply()
    }

    override fun getToken(): SecureRepository.Token? =
        sharedPreferences.getString(TOKEN_KEY, null)
            ?.let { gson.fromJson(it, SecureRepository.Token::class.java) }

    override fun saveToken(token: SecureRepository.Token?) {
        sharedPreferences.edit().putString(TOKEN_KEY, token?.let { gson.toJson(it) }).apply()
    }

    override fun saveKbToken(token: String?) {
        sharedPreferences.edit().putString(KB_TOKEN_KEY, token).apply()
    }

    companion object {
        private const val INIT_MODEL_KEY = "init_model"
        private const val TOKEN_KEY = "token"
        private const val KB_TOKEN_KEY = "kb_token"
    }
}
