package com.app.foodmandu.util

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting for the backend hosts the code names as literals (api.example, shop.example,
 * service.example, delivery.example, feedback-mock.example, socket.example, *.synevik.com):
 * the system property `privomex.server` (e.g. `http://127.0.0.1:8080`) sends each of them, path
 * kept, to that server. Unset, every URL stays as the code writes it.
 */
object Hosts {
    private val HOST = Regex("^https?://([a-z0-9_-]+\\.)*(example|synevik\\.com)(?=[/?:]|$)")

    fun url(url: String): String {
        val server = System.getProperty("privomex.server")
        return if (server.isNullOrEmpty()) url else url.replace(HOST, server.trimEnd('/'))
    }

    /** Applies [url] to every request of an OkHttp client (Retrofit's absolute @POST urls too). */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val mapped = url(request.url.toString())
        chain.proceed(if (mapped == request.url.toString()) request else request.newBuilder().url(mapped.toHttpUrl()).build())
    }
}
