/*
 * Adapts the reply to a tip cancellation request into an RxJava Single through the given emitter.
 * onSuccess and onFailure each end in one emitter call that carries the server's text, either as
 * the value or as the error message.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import io.reactivex.SingleEmitter
import org.json.JSONException
import org.json.JSONObject

class RiderTipRepositoryCancelTipClosure1x1(val emitter: SingleEmitter<String>) : AsyncHttpResponseHandler {
    override fun onServiceUnavailable(message: String) {
    }

    override fun onFinish() {
    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        try {
                val jsonObject = JSONObject(String(responseBody ?: byteArrayOf()))
                // MsgType is compared without regard to case, so "ok" also counts as success. A
                // missing MsgType or MsgText key throws JSONException and ends in the catch below.
                if (jsonObject.getString("MsgType").equals("OK",true)) {
                    emitter.onSuccess(jsonObject.getString("MsgText"))
                }
                else{
                    emitter.onError(Throwable(jsonObject.getString("MsgText")))
                }

        } catch (e: JSONException) {
            e.printStackTrace()

            emitter.onError(Throwable(""))

        }
    }

    override fun onFailure(statusCode: Int, responseBody: String, error: Throwable) {
        try {
            // If the error body is JSON with a Message key, that text becomes the error. Otherwise
            // the raw body itself is used as the message.
            val obj = JSONObject(responseBody)
            emitter.onError(Throwable(obj.getString("Message")))
        } catch (e: JSONException) {
            emitter.onError(Throwable(responseBody))

            e.printStackTrace()
        }
    }

}
