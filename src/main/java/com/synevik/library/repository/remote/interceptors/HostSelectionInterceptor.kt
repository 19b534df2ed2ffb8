package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.domain.DomainRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The REST clients are built on the placeholder host `_dps_.synevik.com`; this puts the
 * organisation's domain in its place on each request (`<domain>.synevik.com`).
 */
class HostSelectionInterceptor(
    private val repository: DomainRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val domain = repository.get()
        if (domain.isNullOrBlank() || !request.url.host.startsWith(PLACEHOLDER)) {
            return chain.proceed(request)
        }
        val host = domain + request.url.host.removePrefix(PLACEHOLDER)
        val url = request.url.newBuilder().host(host).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PLACEHOLDER = "_dps_"
    }
}
