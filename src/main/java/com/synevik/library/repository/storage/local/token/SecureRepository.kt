package com.synevik.library.repository.storage.local.token

/** What identifies the SDK to the backend: the application it was initialized for and the tokens it got. */
interface SecureRepository {

    /** The organisation and application the host initialized the SDK with. */
    data class InitModel(val organization: String, val appId: Int, val secret: String)

    /** The customer's auth token; its secret registers the socket. */
    data class Token(val secret: String?, val accessToken: String? = null, val refreshToken: String? = null)

    fun getInitModel(): InitModel?

    fun saveInitModel(model: InitModel)

    fun getToken(): Token?

    fun saveToken(token: Token?)

    fun saveKbToken(token: String?)
}
