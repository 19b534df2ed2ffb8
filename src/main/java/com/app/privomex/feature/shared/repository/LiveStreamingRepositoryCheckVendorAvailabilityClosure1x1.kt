/*
 * Implements the four AsyncHttpResponseHandler callbacks for a vendor availability request.
 * onSuccess turns the response bytes into a string and parses it with Gson into LiveStreaming.
 * onFailure branches on whether the error is an RxJava UndeliverableException.
 * onServiceUnavailable and onFinish do nothing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.liveStreaming.LiveStreaming
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.exceptions.UndeliverableException

// No result is passed on from this handler; every path ends in a NullPointerException.
class LiveStreamingRepositoryCheckVendorAvailabilityClosure1x1 : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // A null body becomes an empty byte array, so the String constructor always gets an array.
        val result = String(responseBody ?: byteArrayOf())
        // The anonymous TypeToken subclass passes the LiveStreaming type to Gson, and the branch
        // depends only on whether parsing yields a non-null object.
        if (Gson().fromJson<LiveStreaming>(result, object : TypeToken<LiveStreaming>() {}.type) != null) {
            throw NullPointerException()
        }
        else {
            Throwable("Something went wrong. Please try again later")
            throw NullPointerException()
        }

    }

    override fun onFailure(statusCode: Int, responseBody: String, error: Throwable) {
        // UndeliverableException wraps an error that RxJava could not deliver, so this branch
        // reads the message of the wrapped cause, which may be null.
        if (error is UndeliverableException) {
            Throwable(error.cause?.localizedMessage)
            throw NullPointerException()
        } else {
            Throwable(error.localizedMessage)
            throw NullPointerException()
        }
    }

    override fun onServiceUnavailable(message: String) {

    }

    override fun onFinish() {

    }


}
