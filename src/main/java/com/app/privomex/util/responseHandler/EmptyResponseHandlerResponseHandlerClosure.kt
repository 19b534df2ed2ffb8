package com.app.privomex.util.responseHandler

import com.app.privomex.apiInterface.AsyncHttpResponseHandler

class EmptyResponseHandlerResponseHandlerClosure : AsyncHttpResponseHandler {

    override fun onSuccess(data: ByteArray, statusCode: Int) {

    }

    override fun onFailure(statusCode: Int, content: String?, error: Throwable?) {

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String?) {

    }
}
