/*
 * A base class for repositories in which each instance builds its own OkHttp client and Retrofit
 * service. It keeps that service in api and a CompositeDisposable that subclasses can collect
 * subscriptions in. httpApi comes separately from AsyncHttpClient. The static
 * buildErrorFromResponse turns an HTTP status and raw error body into a Throwable carrying a
 * message.
 */
package com.app.foodmandu.feature.shared.base

import com.app.foodmandu.apiInterface.AsyncHttpClient
import com.app.foodmandu.apiInterface.AsyncHttpClientSpecialInlined_addInterceptorClosure
import com.app.foodmandu.apiInterface.ErrorResponseBuilder
import com.app.foodmandu.apiInterface.PrivomexApiInterface
import com.app.foodmandu.util.Hosts
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRepository {
  /**
   * This initializer runs before the init block, so it reads api from its own AsyncHttpClient
   * instance, not the one set up below.
   */
  @JvmField val httpApi: PrivomexApiInterface = AsyncHttpClient().api

  @JvmField val api: PrivomexApiInterface
  @JvmField val disposables: CompositeDisposable

  companion object {

    @JvmStatic
    @Throws(IOException::class)
    fun buildErrorFromResponse(statusCode: Int?, rawResponse: String): Throwable {
      val message = try {
        ErrorResponseBuilder.buildMessage(rawResponse)
      } catch (e: IOException) {
        // When the body can't be parsed, only 500 and 502 escape as an IOException, and every
        // other status falls through to the fixed messages below.
        when (statusCode) {
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_BAD_GATEWAY -> throw IOException("Internal server error")
        }
        e.printStackTrace()
        return when (statusCode) {
            HttpURLConnection.HTTP_UNAVAILABLE -> Throwable("503")
            429 -> Throwable("Too Many Calls!")
            else -> Throwable("Something went wrong. Please try again.")
        }
      }

      // The status takes priority over the parsed message for 500, 503 and 429, while 502 with a
      // readable body returns the body's message.
      return when (statusCode) {
        HttpURLConnection.HTTP_INTERNAL_ERROR -> Throwable("Internal server error")
        HttpURLConnection.HTTP_UNAVAILABLE -> Throwable("503")
        429 -> Throwable("Too Many Calls!")
        else -> Throwable(message)
      }

    }
  }

  init {
    val client = AsyncHttpClient()

    val logging = HttpLoggingInterceptor()


    var okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()

    // Interceptors run in the order they are added: the AsyncHttpClient closure, then logging,
    // then the Hosts interceptor.
    okHttpClientBuilder.addInterceptor(AsyncHttpClientSpecialInlined_addInterceptorClosure())

    okHttpClientBuilder.addInterceptor(logging)

    okHttpClientBuilder.addInterceptor(Hosts.interceptor)

    // Connect, read and write each allow 40 seconds.
    okHttpClientBuilder.connectTimeout(40, TimeUnit.SECONDS)

    okHttpClientBuilder.readTimeout(40, TimeUnit.SECONDS)

    okHttpClientBuilder.writeTimeout(40, TimeUnit.SECONDS)

    val httpClient = okHttpClientBuilder.build()



    // Calls come back as RxJava2 types and bodies are converted with Gson against this base URL,
    // whose trailing slash Retrofit requires.
    val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://shop.example/webapi/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    val apiInterface = retrofit.create(PrivomexApiInterface::class.java)

    // The service is stored into the local AsyncHttpClient and read back from it into api.
    client.api = apiInterface

    api = client.api

    disposables = CompositeDisposable()

  }
}
