/*
 * Handles the reply to a full shopping cart sync started from ShoppingCartFragment. Success passes
 * the body to startCartSync with selector 2, failure ends the refresh state, and an unavailable
 * service routes to maintenance mode.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes

class ShoppingCartSyncServiceSyncShoppingCartsClosure(private val fragment: ShoppingCartFragment) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(2, responseBody!!, this.fragment)
    }


    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        Util.dismissProgress()

        Util.dismissProgress()
        // The binding may be null, and the safe calls then skip clearing the swipe-refresh
        // spinner.
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false

        fragment.updateParentActivity()

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        // Opens the maintenance screen with the fragment's context and the server's message.
        Routes.openMaintenanceMode(this.fragment.context,message)
    }

}
