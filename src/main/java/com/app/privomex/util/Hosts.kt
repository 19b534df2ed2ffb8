package com.app.foodmandu.util

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting for the backend hosts the code names as literals (api.example, shop.example,
 * service.example, delivery.example, feedback-mock.example, socket.example, *.synevik.com):
 * the system property `privomex.server` (e.g. `http://127.0.0.1:8080`) sends each of them, path
 * kept, to that server; the rider feed's host (socket.example), a host of its own as on a device, to the
 * server's next port (so its socket.io connection is not the chat SDK's). Unset, every URL stays as the code writes it.
 */
object Hosts {
    private val HOST = Regex("^https?://([a-z0-9_-]+\\.)*(example|synevik\\.com)(?=[/?:]|$)")
    private val RIDER_HOST = Regex("^https?://socket\\.example(?=[/?:]|$)")

    fun url(url: String): String {
        val server = System.getProperty("privomex.server")
        if (server.isNullOrEmpty()) return url
        if (RIDER_HOST.containsMatchIn(url)) return url.replace(RIDER_HOST, server.trimEnd('/').replace(Regex(":(\\d+)$")) { ":" + (it.groupValues[1].toInt() + 1) })
        return url.replace(HOST, server.trimEnd('/'))
    }

    /** Applies [url] to every request of an OkHttp client (Retrofit's absolute @POST urls too). */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val mapped = url(request.url.toString())
        chain.proceed(if (mapped == request.url.toString()) request else request.newBuilder().url(mapped.toHttpUrl()).build())
    }
}
