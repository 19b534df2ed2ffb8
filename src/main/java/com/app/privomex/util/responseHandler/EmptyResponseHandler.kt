/*
 * Exposes one response handler whose overridden callbacks all do nothing.
 */
package com.app.foodmandu.util.responseHandler

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class EmptyResponseHandler {
    val responseHandler: AsyncHttpResponseHandler = EmptyResponseHandlerResponseHandlerClosure()
}
