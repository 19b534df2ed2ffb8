/*
 * Turns the reply to a shake-offer claim into a result for the claim listener. A readable body is
 * parsed for MsgText and ShareMsg, and both are passed to onClaimResult. If the body cannot be
 * parsed or a key is missing, the activity's fallback string is sent with an empty share message
 * instead. A null body or a failed request skips the listener and writes won=false and a claim
 * code straight onto the listener's activity.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.offersOnShake.ClaimResultListener
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.util.routes.Routes
import org.json.JSONObject

class ShakeHttpServiceShakeClaimClosure(private val claimListener: ClaimResultListener, private val activity: OffersOnDeviceShakeActivity) : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (responseBody != null) {

            val str = String(responseBody)

            try {
                val jsonObject = JSONObject(str)
                val message = jsonObject.getString("MsgText")
                val shareMsg = jsonObject.getString("ShareMsg")
                claimListener.onClaimResult(message,shareMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                val message = activity.getString(2132017566)
                claimListener.onClaimResult(message,"")
            }

        } else {
            val message = activity.getString(2132017566)
            this.claimListener.activity.won=false
            this.claimListener.activity.claimCode= message
        }
    }

    /**
     * On failure the raw response content becomes the claim code.
     */
    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        this.claimListener.activity.won=false
        this.claimListener.activity.claimCode=content
    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        Routes.openMaintenanceMode(this.claimListener.activity,message)
    }


}
