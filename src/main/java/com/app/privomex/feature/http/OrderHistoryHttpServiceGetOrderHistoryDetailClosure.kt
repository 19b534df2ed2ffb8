/*
 * Handles the order-history-detail response for OrderHistoryHttpService by parsing the JSON body
 * with the service's parse helpers and handing the assembled pieces to its trackingService. Every
 * error path, including a parse failure, ends with trackingService.onError(). The HTTP failure
 * path first dismisses the progress indicator and shows an error dialog. trackingService must be
 * set before any callback runs, since each access uses !!.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.util.Util
import org.json.JSONException
import org.json.JSONObject

class OrderHistoryHttpServiceGetOrderHistoryDetailClosure(private val service: OrderHistoryHttpService) : AsyncHttpResponseHandler {

    override fun onServiceUnavailable(s: String) {
        service.trackingService!!.onError()
    }

    override fun onFailure(statusCode: Int, response: String, throwable: Throwable) {
        Util.dismissProgress()
        try {
            // A body that is not JSON, or has no Message string, throws JSONException and falls
            // back to showing the raw response text.
            var errorJsonObj = JSONObject(response)
            val errorMessage = errorJsonObj.getString("Message")
            Util.showErrorDialog(service.context, errorMessage)
        } catch (e: JSONException) {
            Util.showErrorDialog(service.context, response)
            e.printStackTrace()
        }
        service.trackingService!!.onError()
    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        try {
            val json = String(responseBody!!)
            var orderObj = JSONObject(json)
            val order = orderObj.getJSONObject("order")
            val orderHistory = service.parseOrderHistory(order)
            val products = orderObj.getJSONArray("shoppingCartItems")
            // A null order from parseOrderHistory throws NullPointerException here, which the
            // outer catch turns into onError.
            val shoppingCartItems = service.parseCartItems(products,orderHistory!!)
            val totals = orderObj.getJSONArray("totals")
            val orderTotals = service.parseTotals(totals)
            // orderStatus and cancelTip are optional and become null when absent; order,
            // shoppingCartItems, totals, cancelOrder and customerSupport are required, and any
            // missing one throws into the outer catch.
            val orderStatus = orderObj.optJSONObject("orderStatus")
            val orderStatusUpdate = if (orderStatus != null) service.parseOrderStatus(orderStatus)  else null
            val orderStatusOptions = orderObj.getJSONObject("cancelOrder")
            val cancelOrderOptions = service.parseCancelOptions(orderStatusOptions)
            val customerSupport = orderObj.getJSONObject("customerSupport")
            val customerSupportOptions = service.parseCustomerSupport(customerSupport)
            var cancelTip : CancelTip? = null
            val cancelTipObject = orderObj.optJSONObject("cancelTip")
            if(cancelTipObject != null){
                try {
                    val canCancelTip = cancelTipObject.optBoolean("canCancelTip")
                    val cancelTipAlertMsg = cancelTipObject.optString("cancelTipAlertMsg")
                    cancelTip = CancelTip(canCancelTip,cancelTipAlertMsg)
                } catch(e: Exception){
                    e.printStackTrace()
                }
            }

            service.trackingService!!.setHistoryDetailsData(orderHistory,shoppingCartItems,orderTotals,orderStatusUpdate,cancelOrderOptions,customerSupportOptions,cancelTip)

        } catch (e: Exception) {
            Util.dismissProgress()
            e.printStackTrace()
            service.trackingService!!.onError()
        }

    }

    override fun onFinish() {

    }
}
