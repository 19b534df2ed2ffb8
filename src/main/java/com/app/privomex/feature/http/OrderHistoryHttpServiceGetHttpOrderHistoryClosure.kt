/*
 * Reads a response body whose root object holds an "OrderResult" array and builds one OrderHistory
 * summary per element, in array order. Keys read with getString must be present, while RowNo,
 * VendorName, VendorAddress, BookMarked and FeedbackScore have defaults. Each order is given a
 * random opaque colour. A JSONException is caught and printed, so the first malformed element ends
 * the loop.
 */
package com.app.foodmandu.feature.http

import android.graphics.Color
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.OrderHistory
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

class OrderHistoryHttpServiceGetHttpOrderHistoryClosure : AsyncHttpResponseHandler {
    /**
     * A null body fails the !! check with a NullPointerException. The handler below only catches
     * JSONException, so that exception is not caught there.
     */
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        var response = ""
        val orders = ArrayList<OrderHistory>()
        try {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            response = String(responseBody!!)

            var rootJsonObj = JSONObject(response)
            var orderHistoryJsonArr = rootJsonObj.getJSONArray("OrderResult")

            val len = orderHistoryJsonArr.length()
            if (len > 0) {
                for (index in 0 until len) {
                    var json = orderHistoryJsonArr.getJSONObject(index)
                    // When RowNo is absent, optInt gives 0. The getString calls that follow throw
                    // if their key is missing, which ends the loop at this element.
                    var rowNo = json.optInt("RowNo")
                    var orderId = json.getString("OrderId")
                    var orderNumber = json.getString("OrderNumber")
                    var shippingAddressId = json.getString("ShippingAddressId")
                    var userId = json.getString("UserId")
                    var userName = json.getString("UserName")
                    var vendorId = json.getString("VendorId")

                    var vendorName = json.optString("VendorName","")
                    var vendorAddress = json.optString("VendorAddress","")

                    var orderTotal = json.getString("OrderTotal")
                    var orderDate = json.getString("OrderDate")
                    var paymentMethod = json.getString("PaymentMethod")
                    var paymentStatus = json.getString("PaymentStatus")
                    var orderStatus = json.getString("OrderStatus")

                    var deliveryType = json.getString("DeliveryType")
                    var deliveryDateTime = json.getString("DeliveryDateTime")
                    var deliveryBoyId = json.getString("DeliveryBoyId")
                    var recurringOrder = json.getString("IsRecurringOrder")
                    var vendorlocation = json.getString("VendorLocation")
                    var orderStatusUpdates = json.getString("OrderLabel")
                    var statusValue = json.getString("OrderValue")
                    var bookMarked = json.optBoolean("BookMarked", false)
                    // When FeedbackScore is absent, optDouble gives NaN, and BookMarked defaults
                    // to false just above.
                    var feedbackScore = json.optDouble("FeedbackScore")

                    // A new Random is made for each order, so colours differ between orders and
                    // also between separate parses of the same order. For example, red 12, green
                    // 200 and blue 90 with alpha 255 give 0xFF0CC85A.
                    var rand = Random()
                    val alpha = 255
                    val red = rand.nextInt(256)
                    val green = rand.nextInt(256)
                    val blue = rand.nextInt(256)
                    var orderColor = Color.argb(alpha, red, green, blue)
                    // This is a positional call to a different OrderHistory constructor than the
                    // detail parser uses, and argument order must match it exactly.
                    val aOrder = OrderHistory(rowNo,orderId, orderNumber, shippingAddressId,
                            userId, userName, vendorId, vendorName, vendorAddress, orderTotal, orderDate,
                            paymentMethod, paymentStatus, orderStatus, deliveryType, deliveryDateTime,
                            deliveryBoyId,orderColor,
                            recurringOrder,
                            bookMarked, feedbackScore.toDouble(), vendorlocation,orderStatusUpdates,statusValue)

                    orders.add(aOrder)

                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            e.message
        }
        throw NullPointerException()

    }

    override fun onServiceUnavailable(s: String) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, response: String, throwable: Throwable) {
        try {
            JSONObject(response)
        } catch (e: JSONException) {
            throw NullPointerException()
        }

        throw NullPointerException()
    }

    override fun onFinish() {

    }
}
