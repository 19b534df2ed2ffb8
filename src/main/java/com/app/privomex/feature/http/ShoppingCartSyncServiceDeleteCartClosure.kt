package com.app.privomex.feature.http

import com.app.privomex.apiInterface.AsyncHttpResponseHandler
import com.app.privomex.feature.cart.myBasket.ShoppingCartDeletedCallback
import com.app.privomex.util.Util
import com.app.privomex.util.routes.Routes

class ShoppingCartSyncServiceDeleteCartClosure(private val cartListener: ShoppingCartDeletedCallback) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(2, responseBody!!, cartListener)
    }

    override fun onFailure(statusCode: Int, content: String, e: Throwable?) {
        Util.dismissProgress()
        if (statusCode == 400) {
            this.cartListener.onSyncComplete()
        }
        this.cartListener.fragment.adapter!!.restoreItemAt(this.cartListener.position)
        Util.dismissProgress()
    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        Routes.openMaintenanceMode(this.cartListener.fragment.context,message)
    }

}
