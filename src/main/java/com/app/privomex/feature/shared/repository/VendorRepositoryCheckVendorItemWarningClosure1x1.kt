/*
 * Adapts HTTP response handler callbacks to an RxJava SingleEmitter: a body that parses as a
 * non-empty JSON array emits the first object's ItemAddWarning text, parse failures and onFailure
 * end the emitter with an error, and onServiceUnavailable and onFinish emit nothing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import org.json.JSONArray

class VendorRepositoryCheckVendorItemWarningClosure1x1(val emitter: SingleEmitter<String>) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // A null body becomes empty text, which JSONArray rejects, ending in the catch below.
        val str = String(responseBody ?: byteArrayOf())
        if (str.equals("[]",true)) {
            onFailure(statusCode, "An error has occured", Throwable())
        } else {
            try {
                val jsonArrayResponse = JSONArray(str)
                if (jsonArrayResponse.length() > 0) {
                    val firstItem = jsonArrayResponse.getJSONObject(0)
                    // A missing key still succeeds, emitting an empty string.
                    val msg = firstItem.optString("ItemAddWarning", "")
                    emitter.onSuccess(msg)
                } else {
                    emitter.onError(Throwable(""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(Throwable(e.message))
            }
        }
    }

    override fun onFailure(statusCode: Int, responseBody: String, error: Throwable) {
        // Unwraps UndeliverableException so the message comes from its cause.
        if (error is UndeliverableException) {
            emitter.onError(Throwable(error.cause?.localizedMessage))
        } else {
            emitter.onError(Throwable(error.localizedMessage))
        }
    }

    override fun onServiceUnavailable(message: String) {

    }

    override fun onFinish() {

    }


}
