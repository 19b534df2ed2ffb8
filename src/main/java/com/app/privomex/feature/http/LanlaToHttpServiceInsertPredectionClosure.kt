/*
 * Reports the result of a prediction insert to an OnTeamSelectedCallback. onSuccess reads MsgType
 * and MsgText from the JSON body and dismisses the progress indicator. It then calls showMessage
 * with true. onFailure calls showMessage with false. The progress indicator is dismissed on
 * success, on failure and again in onFinish.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.predictAndWin.OnTeamSelectedCallback
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import org.json.JSONObject

class LanlaToHttpServiceInsertPredectionClosure(val callback: OnTeamSelectedCallback, val service: LanlaToHttpService) : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        var status: String
        var message : String
        try{
            // A null body throws here and is caught below. The method then returns with no message
            // shown, and dismissProgress on the next lines is skipped.
            val inString = String(responseBody!!)
            val jsonObject = JSONObject(inString)
            status = jsonObject.getString("MsgType")
            message = jsonObject.getString("MsgText")
            Util.dismissProgress()
        }
        catch(e:Exception){
            e.printStackTrace()
            return
        }

        try{
            // Without a server message, fall back to a text chosen by the message type
            if(message==null || (message.isEmpty())){
                // The comparison ignores case, so "SUCCESS" also picks the
                // prediction_inserted_successfully text.
                if(status!=null && status.equals("success", true))
                    message = service.activity.getString(R.string.prediction_inserted_successfully)
                else
                    message = service.activity.getString(R.string.unknown_error)
            }
            // Passes true whatever MsgType says. Only onFailure passes false.
            callback.showMessage(message, true)
        }

        catch(e:Exception){
            e.printStackTrace()
        }
    }

    override fun onFailure(statusCode: Int, message: String, error: Throwable) {
        Util.dismissProgress()
        var str : String?
        if(message.length > 0)
            str = message
        else
            str = service.activity.getString(R.string.unknown_error)

        callback.showMessage(str, false)
    }

    override fun onFinish() {
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        // Uses the callback's activity for the maintenance screen.
        Routes.openMaintenanceMode(callback.activity, message)
    }
}
