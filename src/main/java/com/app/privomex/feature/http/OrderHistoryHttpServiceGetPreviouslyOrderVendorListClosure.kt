/*
 * Fills OrderHistoryFilterActivity's vendor filter from a JSON array of previously ordered
 * vendors. On success the list starts with a Restaurant whose id is "0" and name "All", followed
 * by one entry per array element. Parse failures pass null with the exception message. HTTP
 * failures pass null with the server's Message field or the raw response.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OrderHistoryHttpServiceGetPreviouslyOrderVendorListClosure(private val activity: OrderHistoryFilterActivity) : AsyncHttpResponseHandler {

    override fun onFinish() {
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(s: String) {
        Routes.openMaintenanceMode(activity, s)
    }

    override fun onFailure(statusCode: Int, response: String, throwable: Throwable) {
        try {
            var errorMessage = ""
            val rootJsonObj: JSONObject
            rootJsonObj = JSONObject(response)
            errorMessage = rootJsonObj.getString("Message")
            activity.setVendorHistoryList(null, statusCode, errorMessage)
        } catch (e: JSONException) {
            activity.setVendorHistoryList(null, statusCode, response)
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        var response = ""
        val vendors = ArrayList<Restaurant>()
        var errorMessage: String? = ""
        // Added before parsing, so an empty array still yields a one-item list holding only this
        // entry.
        vendors.add(Restaurant("0", "All", ""))
        // A null body throws here, outside the try, so the activity gets no result.
        response = String(responseBody!!)
        try {
            val jArray = JSONArray(response)
            val len = jArray.length()
            if (len > 0) {
                for (index in 0 until len) {
                    val categoryJsonObj = jArray.getJSONObject(index)

                    // Every element needs VendorId, VendorName and Address strings; one missing
                    // key discards the whole list.
                    val id = categoryJsonObj.getString("VendorId")
                    val vName = categoryJsonObj.getString("VendorName")
                    val vAddress = categoryJsonObj.getString("Address")

                    vendors.add(Restaurant(id, vName, vAddress))
                }
            }
            activity.setVendorHistoryList(vendors, statusCode, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = e.message
            activity.setVendorHistoryList(null, statusCode, errorMessage)
        }

    }
}
