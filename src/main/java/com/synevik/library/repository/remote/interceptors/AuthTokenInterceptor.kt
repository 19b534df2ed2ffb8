package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request of the customer's client with the access token the customer auth gave. */
class AuthTokenInterceptor(
    private val secureRepository: SecureRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secureRepository.getToken()?.accessToken
        val request = chain.request()
        if (token.isNullOrBlank() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
