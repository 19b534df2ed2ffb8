/*
 * Handles the reply to a cart-item delete request. On success it passes the raw body and the
 * dismiss listener to ShoppingCartSyncService.startCartSync. On failure it hides the progress
 * indicator and puts the dragged row back. When the service is unavailable it opens maintenance
 * mode using the adapter's context.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapterNewOnItemDismissClosure1x1
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes

class ShoppingCartSyncServiceDeleteCartItemClosure(private val itemListener: CartItemAdapterNewOnItemDismissClosure1x1) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        ShoppingCartSyncService.startCartSync(3, responseBody!!, this.itemListener)
    }

    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        Util.dismissProgress()
        // Restores the row at the listener's position, so a failed delete leaves the item visible
        // in the cart list.
        this.itemListener.adapter.resetDraggedItem(this.itemListener.position)
        Util.dismissProgress()
    }

    override fun onFinish() {
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        Routes.openMaintenanceMode(this.itemListener.adapter.context, message)
    }

}
