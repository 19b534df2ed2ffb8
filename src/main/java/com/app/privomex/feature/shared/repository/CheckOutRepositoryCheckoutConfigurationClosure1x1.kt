/*
 * Turns an HTTP response callback into a single CheckoutConfig emission: the body is decoded as
 * UTF-8 JSON by Gson with CheckoutConfigResponseType, and a missing body, a null parse or any
 * failure ends the Single with an error. Service-unavailable and finish do nothing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.checkout.CheckoutConfig
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import kotlin.text.Charsets

class CheckOutRepositoryCheckoutConfigurationClosure1x1(val emitter: SingleEmitter<CheckoutConfig>) : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (responseBody == null) {
            emitter.onError(Throwable("Something went wrong. Please try again later"))
        } else {
            val strResponse = String(responseBody, Charsets.UTF_8)
            // The JSON literal null parses to null here and is reported with the same message as a
            // missing body.
            when (val checkoutConfig = Gson().fromJson<Any>(strResponse, CheckoutConfigResponseType().type) as CheckoutConfig?) {
                null -> emitter.onError(Throwable("Something went wrong. Please try again later"))
                else -> emitter.onSuccess(checkoutConfig)
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMessage: String, throwable: Throwable) {
        // Unlike the tag handler, this emits even after disposal, which RxJava sends to its global
        // error handler instead.
        if (throwable is UndeliverableException) {
            emitter.onError(Throwable(throwable.cause?.localizedMessage))
        } else {
            emitter.onError(Throwable(throwable.localizedMessage))
        }
    }

    override fun onServiceUnavailable(errorMessage: String) {
    }

    override fun onFinish() {
    }
}
