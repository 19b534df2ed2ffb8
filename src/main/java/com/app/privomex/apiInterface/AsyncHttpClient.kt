/*
 * Sends authorised GET and POST requests through a Retrofit interface and turns each outcome into
 * calls on an AsyncHttpResponseHandler. The constructor builds one OkHttp client and one Retrofit
 * instance, and get and post enqueue calls whose callbacks run on the main looper. A successful
 * response with a body reaches onSuccess as raw bytes, an unsuccessful one goes through
 * handleError, and a transport error becomes a 503 onFailure. Each of these is followed by
 * onFinish when the handler is not null.
 */
package com.app.foodmandu.apiInterface

import android.util.Log
import app.network.AddHeadersInterceptor
import com.app.foodmandu.util.Hosts
import com.app.foodmandu.util.Util
import com.google.gson.JsonSyntaxException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AsyncHttpClient {

    val defaultHeaders: HashMap<String, String> = HashMap()
    // Calls started under a tag (e.g. "Suggestion"), kept so they can be found again.
    val calls: HashMap<String, Call<ResponseBody>?> = HashMap()
    var api: PrivomexApiInterface

    init {
        val logging = HttpLoggingInterceptor()
        val builder = OkHttpClient().newBuilder()
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request as AddHeadersInterceptor left it, before Hosts.interceptor runs.
        builder.addInterceptor(AddHeadersInterceptor())
        builder.addInterceptor(logging)
        builder.addInterceptor(Hosts.interceptor)
        // Connect, read and write each time out after 60 seconds; a timeout is an IOException and
        // so reaches onFailure as the interrupted message.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        val client = builder.build()
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.example/webapi/api/v2/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) } // as Retrofit does on Android: the handlers touch views
                .build()
        api = retrofit.create(PrivomexApiInterface::class.java)
    }


    operator fun get(responseHandler: AsyncHttpResponseHandler?, params: RequestParams, url: String?) {
        // The first argument is the token type and the access token joined by one space, e.g.
        // Bearer and abc give "Bearer abc"; the params map is passed as is.
        val call = api.get(Util.getTokenType() + " " + Util.getAccessToken(), url, params.urlParams)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                e.message
                // Transport errors get a fixed 503 code. Any IOException, or an error with no
                // message, gets the interrupted text; otherwise the error's own message is used.
                // The Throwable passed on is the error's cause, or a new one with the interrupted
                // text when there is no cause.
                responseHandler?.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
                responseHandler?.onFinish()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // With no handler there is no one to notify, so the body stays unread and onFinish
                // is skipped.
                if (responseHandler == null) {
                    return
                }
                try {
                    if (!response.isSuccessful || response.body() == null) {
                        handleError(this@AsyncHttpClient, response, responseHandler)
                    } else {
                        val statusCode = response.code()
                        response.headers()
                        val responseString = response.body()?.bytes()
                        responseHandler?.onSuccess(responseString!!, statusCode)
                    }
                } catch (e: Exception) {
                    // Reached when handleError throws, when reading the body fails or when
                    // onSuccess itself throws; in the last case the handler gets a failure after
                    // its success. A 503 gives onServiceUnavailable with an empty message, other
                    // codes the generic text.
                    if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                        responseHandler?.onServiceUnavailable("")
                    } else {
                        responseHandler?.onFailure(response.code(), "Something went wrong. Please try again.", Throwable("Something went wrong. Please try again."))
                    }
                }
                responseHandler?.onFinish()
            }
        })
    }

    /**
     * A non-empty json is taken as the media type of the body, e.g. application/json, and
     * toMediaType throws on a malformed value before anything is sent; an empty json selects a
     * form-encoded body.
     */
    fun post(url: String?, params: RequestParams, json: String, responseHandler: AsyncHttpResponseHandler?) {
        val call: Call<ResponseBody>?
        if (json.isNotEmpty()) {
            // convert gives every value as a JSON string, so put("n", 1) sends {"n":"1"}.
            call = api.postJsonContentJson(Util.getTokenType() + " " + Util.getAccessToken(),
                    url, params.convert().toString().toRequestBody(json.toMediaType()))
        } else {
            call = api.postJsonContentForm(Util.getTokenType() + " " + Util.getAccessToken(),
                    url, params.urlParamsFormatted.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
        }
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                e.message
                // If the handler throws from onFailure or onFinish, the catch makes both calls
                // once more; a second throw leaves this callback.
                if (responseHandler != null) {
                    try {
                        responseHandler.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
                        responseHandler.onFinish()
                    } catch (ex: Throwable) {
                        ex.message
                        responseHandler.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
                        responseHandler.onFinish()
                    }
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (responseHandler == null) {
                    return
                }
                try {
                    if (!response.isSuccessful || response.body() == null) {
                        handleError(this@AsyncHttpClient, response, responseHandler)
                    } else {
                        val statusCode = response.code()
                        response.headers()
                        responseHandler.onSuccess(response.body()!!.bytes(), statusCode)
                    }
                } catch (e: Exception) {
                    if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                        responseHandler.onServiceUnavailable("")
                    } else {
                        responseHandler.onFailure(response.code(), "Something went wrong. Please try again.", Throwable("Something went wrong. Please try again."))
                    }
                }

                responseHandler.onFinish()
            }
        })
    }

    companion object {
        /**
         * Reads the error body, or uses an empty string when there is none, and passes it to
         * ErrorResponseBuilder for a message. For example, a 404 whose body parses with an
         * errorMessage of "Not found" gives onFailure(404, "Not found", ...). Some read failures
         * are thrown instead, and the callers catch them and send their own generic callback.
         */
        @JvmStatic
        fun handleError(client: AsyncHttpClient, response: Response<*>, responseHandler: AsyncHttpResponseHandler?) {
            if (responseHandler != null) {
                var message = "Something went wrong"
                try {
                    var errorString = ""
                    if (response.errorBody() != null) {
                        errorString = response.errorBody()!!.string()
                    }
                    message = ErrorResponseBuilder.buildMessage(errorString)
                } catch (ignored: IllegalStateException) {
                    // An illegal state while reading becomes an IOException, so no handler call is
                    // made here.
                    throw IOException("Something went wrong")
                } catch (ignored: IOException) {
                    if (ignored.message != null) {
                        throw IOException(ignored.message)
                    } else {
                        throw IOException("Something went wrong")
                    }
                } catch (e: JsonSyntaxException) {
                    throw JsonSyntaxException(e)
                } catch (e: Exception) {
                    // For any other exception, codes 500 and 502 throw; other codes are logged and
                    // keep the default message, which is still reported below.
                    if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR || response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
                        throw IOException("Internal server error")
                    } else {
                        Log.e("AsyncException", "onResponse: e")
                    }
                }
                if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                    responseHandler.onServiceUnavailable(message)
                } else {
                    responseHandler.onFailure(response.code(), message, Throwable(message))
                }
            }
        }
    }
}
