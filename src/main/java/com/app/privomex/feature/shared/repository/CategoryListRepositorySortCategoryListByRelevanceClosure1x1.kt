/*
 * Adapts an HTTP response callback to an RxJava Single of CategoryResult lists: a body is decoded
 * as UTF-8 JSON through Gson, and every failure becomes an emitter error. The service-unavailable
 * and finish callbacks never signal the Single.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.CategoryResult
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import kotlin.text.Charsets

class CategoryListRepositorySortCategoryListByRelevanceClosure1x1(val emitter: SingleEmitter<List<CategoryResult>?>) : AsyncHttpResponseHandler {

  override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
    if (responseBody == null) {
      emitter.onError(Throwable("Something went wrong. Please try again later"))
    } else {

      val strResponse = String(responseBody, Charsets.UTF_8)
      val gson = Gson()
      // A body holding the JSON literal null parses to null and gets the same generic error as a
      // missing body.
      val data = gson.fromJson<Any>(strResponse, CategoryListResponseType().type) as List<CategoryResult>?

      if (data != null)
        emitter.onSuccess(data)
      else
        emitter.onError(Throwable("Something went wrong. Please try again later"))
    }
  }

  override fun onFailure(statusCode: Int, errorMessage: String, throwable: Throwable) {
    // UndeliverableException wraps the real error, so its cause's message is passed on; with no
    // cause the new Throwable's message is null.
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
