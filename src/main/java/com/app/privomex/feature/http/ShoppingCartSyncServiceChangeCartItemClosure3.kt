/*
 * Handles the HTTP reply to a single cart item change made from checkout. A successful body goes
 * to ShoppingCartSyncService.startCartSync with selector 1, failures become an error dialog, and
 * an unavailable service shows a message on the checkout listener's fragment.
 */
package com.app.foodmandu.feature.http

import android.content.Context
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutSyncListener
import com.app.foodmandu.util.Util

class ShoppingCartSyncServiceChangeCartItemClosure3(private val checkoutListener: CartCheckoutSyncListener, private val context: Context) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(1, responseBody!!, checkoutListener)
    }

    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        // Uses the exception text when there is one, and falls back to a string resource when the
        // message is null.
        val errorMessage = if (e.message == null) context.getString(2132018121) else e.message!!
        Util.showErrorDialog(this.checkoutListener.fragment.context, errorMessage)
    }

    override fun onFinish() {
        // Clears the progress indicator kept by Util, whatever the request result was.
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        this.checkoutListener.fragment.showErrorMessage(message)
    }
}
