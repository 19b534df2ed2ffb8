package com.synevik.library.repository.remote.interceptors

import com.synevik.library.utils.logger.HcLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Notes every failed SDK request (HTTP status 400 and above) in the SDK log; the answer itself
 * goes on unchanged, so Retrofit still raises its HttpException with the error body.
 */
class ErrorHandlerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code >= 400) {
            HcLogger.requireMessage("${request.method} ${request.url.encodedPath} failed: ${response.code}")
        }
        return response
    }
}
