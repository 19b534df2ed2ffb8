/*
 * Handles the reply to a whole-cart delete request. A success hands the body to a cart sync with
 * action 2, which clears every local cart before storing the returned ones and reports back
 * through the fragment closure. A failure dismisses the progress indicator, counts a 400 reply as
 * a finished sync, and puts the removed item back at its adapter position.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.cart.myBasket.ShoppingCartFragmentOnShoppingCartDeletedClosure
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import java.net.HttpURLConnection

class ShoppingCartSyncServiceDeleteCartClosure(private val cartListener: ShoppingCartFragmentOnShoppingCartDeletedClosure) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(2, responseBody!!, cartListener)
    }

    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        Util.dismissProgress()
        if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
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
