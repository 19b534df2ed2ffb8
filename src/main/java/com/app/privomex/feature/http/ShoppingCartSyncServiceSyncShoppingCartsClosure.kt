package com.app.privomex.feature.http

import com.app.privomex.apiInterface.AsyncHttpResponseHandler
import com.app.privomex.feature.cart.myBasket.ShoppingCartFragment
import com.app.privomex.util.Util
import com.app.privomex.util.routes.Routes

class ShoppingCartSyncServiceSyncShoppingCartsClosure(private val fragment: ShoppingCartFragment) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(2, responseBody!!, this.fragment)
    }


    override fun onFailure(statusCode: Int, content: String, e: Throwable?) {
        Util.dismissProgress()

        Util.dismissProgress()
        fragment.binding.swipeRefresh.isRefreshing = false

        fragment.updateCartView()

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        Routes.openMaintenanceMode(this.fragment.context,message)
    }

}
