/*
 * Receives the outcome of a Melderel checkout. An error dismisses the progress indicator and shows
 * the message. A success tags the result with the gateway id and passes it, with the coupon,
 * reference, order type and user detail stored at construction, to the presenter's order checkout.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.content.Context

import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.response.payments.thirdPartyGateway.Gateway
import com.app.foodmandu.util.Util
import com.melderel.checkout.helper.OnCheckOutListener

import org.json.JSONException

class CartCheckoutPresenterConfigureMelderelBuilderClosure(private val gateway: Gateway,
                             private val presenter: CartCheckoutPresenter,
                             private val couponId: Int?,
                             private val referenceId: String?,
                             private val orderType: OrderType?,
                             private val cartUserDetail: CartUserDetail?,
                             private val context: Context
) : OnCheckOutListener {

    override fun onError(action: String, errorMap: MutableMap<Any?, Any?>) {
        Util.dismissProgress()
        // If errorMap has no "message" entry, the dialog receives null.
        Util.showErrorDialog(context, errorMap["message"]?.toString()) // as the Melderel checkout's other errors (CheckoutErrorHandler)
    }

    override fun onSuccess(data: MutableMap<Any?, Any?>) {
        try{
            // The result map is changed in place, so the presenter receives the gateway id inside
            // the same map.
            data["GatewayId"] = gateway.gatewayId
        }catch (e:JSONException){
            e.printStackTrace()
        }
        data.toString()
        val items = presenter.items
        presenter.ifViewAttached {
            presenter.orderCheckout(orderType, cartUserDetail, data, items, couponId, referenceId, context)
        }
        // Set after the call whether or not the view was attached.
        CartCheckoutFragment.paymentSucceeded = true
    }
}
