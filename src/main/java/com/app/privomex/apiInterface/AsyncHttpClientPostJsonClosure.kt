/*
 * Retrofit callback that routes one response to a non-null handler. Transport errors become
 * onFailure with code 503, unsuccessful responses go through AsyncHttpClient.handleError, and a
 * body goes to onSuccess as bytes. Unlike the callbacks in AsyncHttpClient, no path calls
 * onFinish.
 */
package com.app.foodmandu.apiInterface

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

class AsyncHttpClientPostJsonClosure(private val responseHandler: AsyncHttpResponseHandler, private val client: AsyncHttpClient) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
        e.message
        // An IOException always gets the interrupted text, even when it carries a message of its
        // own.
        responseHandler.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (!response.isSuccessful || response.body() == null) {
                AsyncHttpClient.handleError(client, response, responseHandler)
            } else {
                val statusCode = response.code()
                response.headers()
                responseHandler.onSuccess(response.body()!!.bytes(), statusCode)
            }
        } catch (e: Exception) {
            // A 503 reaching this catch gets an empty message; other codes get the generic text
            // with the response code.
            if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                responseHandler.onServiceUnavailable("")
            } else {
                responseHandler.onFailure(response.code(), "Something went wrong. Please try again.", Throwable("Something went wrong. Please try again."))
            }
        }

    }
}
