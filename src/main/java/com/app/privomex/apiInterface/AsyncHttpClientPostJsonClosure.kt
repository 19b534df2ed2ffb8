package com.app.foodmandu.apiInterface

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class AsyncHttpClientPostJsonClosure(private val emitter: AsyncHttpResponseHandler, private val client: AsyncHttpClient) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
        e.message
        emitter.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (!response.isSuccessful || response.body() == null) {
                AsyncHttpClient.handleError(client, response, emitter)
            } else {
                val statusCode = response.code()
                response.headers()
                emitter.onSuccess(response.body()!!.bytes(), statusCode)
            }
        } catch (e: Exception) {
            if (response.code() == 503) {
                emitter.onServiceUnavailable("")
            } else {
                emitter.onFailure(response.code(), "Something went wrong. Please try again.", Throwable("Something went wrong. Please try again."))
            }
        }

    }
}
