package com.app.foodmandu.apiInterface

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class AsyncHttpClientDeleteClosure(private val t: AsyncHttpResponseHandler, private val client: AsyncHttpClient) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
        e.message
        t.onFailure(503, if (e is IOException || e.message == null) "The connection was interrupted. Please try again." else e.message!!, if (e.cause == null) Throwable("The connection was interrupted. Please try again.") else e.cause!!)
        t.onFinish()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (!response.isSuccessful || response.body() == null) {
                AsyncHttpClient.handleError(client, response, t)
            } else {
                val statusCode = response.code()
                response.headers()
                t.onSuccess(response.body()!!.bytes(), statusCode)
            }
        } catch (e: Exception) {
            if (response.code() == 503) {
                t.onServiceUnavailable("")
            } else {
                t.onFailure(response.code(), "Something went wrong. Please try again.", Throwable("Something went wrong. Please try again."))
            }
        }

        t.onFinish()
    }
}
