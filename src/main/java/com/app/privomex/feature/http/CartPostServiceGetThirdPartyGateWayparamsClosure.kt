/*
 * Reads a JSON response body: on success it takes the first object of the "Gateways" array, and on
 * failure it dismisses the progress indicator and parses the error content.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.util.Util
import org.json.JSONException
import org.json.JSONObject

internal class CartPostServiceGetThirdPartyGateWayparamsClosure : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // The !! makes a null body throw NullPointerException, which the JSONException catch below
        // does not handle.
        val response = String(responseBody!!)
        var gatewayParams: JSONObject
        try {
            val gatewayJsonObject = JSONObject(response)
            val gateways = gatewayJsonObject.optJSONArray("Gateways")
            if (gateways == null || gateways.length() <= 0) {
                //no gateway available for now
                return
            }

            gatewayParams = gateways.getJSONObject(0)!!

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(
        statusCode: Int,
        content: String,
        error: Throwable
    ) {
        // Dismissed before parsing, so it closes even if content isn't valid JSON.
        Util.dismissProgress()
        try {
            val jobj = JSONObject(content)

        } catch (e: JSONException) {

        }
    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
    }

}
