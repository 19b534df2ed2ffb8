/*
 * Bridges an HTTP response callback to an RxJava Single of SuggestCategoryModel lists, decoding a
 * successful body as UTF-8 JSON through Gson with HostActivityTagResponseType. A missing body or a
 * null parse gives a generic error; service-unavailable and finish do nothing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.SuggestCategoryModel
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import kotlin.text.Charsets

class HostActivityRepositoryGetWithTagClosure1x1(val emitter: SingleEmitter<List<SuggestCategoryModel>?>) : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (responseBody == null) {
            emitter.onError(Throwable("Something went wrong. Please try again later"))
        } else {
            val strResponse = String(responseBody, Charsets.UTF_8)
            // Gson returns null for the JSON literal null, so that case shares the missing-body
            // error.
            when (val data = Gson().fromJson<Any>(strResponse, HostActivityTagResponseType().type) as List<SuggestCategoryModel>?){
                null -> emitter.onError(Throwable("Something went wrong. Please try again later"))
                else -> emitter.onSuccess(data)
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMessage: String, throwable: Throwable) {
        // Failures after the subscriber has disposed are dropped, so RxJava never routes them to
        // its global error handler; onSuccess has no such check.
        if (!emitter.isDisposed) {
            if (throwable is UndeliverableException) {
                emitter.onError(Throwable(throwable.cause?.localizedMessage))
            } else {
                emitter.onError(Throwable(throwable.localizedMessage))
            }
        }

    }

    override fun onServiceUnavailable(errorMessage: String) {

    }

    override fun onFinish() {

    }
}
