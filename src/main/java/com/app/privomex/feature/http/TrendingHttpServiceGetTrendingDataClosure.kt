/*
 * Stores the trending autosuggest response in Prefs and passes the raw text to
 * HostActivity.onTrendingDataFetch. Only status 200 is acted on; other success codes do nothing.
 * Failures just dismiss the progress indicator, and a service-unavailable reply opens maintenance
 * mode for the activity.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import org.json.JSONException
import org.json.JSONObject

class TrendingHttpServiceGetTrendingDataClosure(private val activity: HostActivity) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (statusCode == 200) {
            val response = String(responseBody!!)
            if ("product/InitialAutoSuggestItems".contains("Vendor")) {
                Prefs.putString("VendorJsonData",response)
                Prefs.getString("VendorJsonData", "")
            } else {
                Prefs.putString("ItemJsonData",response)
                Prefs.getString("ItemJsonData", "")
            }

            activity.onTrendingDataFetch(response)
        }
    }

    override fun onFailure(responseStatusCode: Int,content: String, error: Throwable) {
        // The progress indicator is dismissed on both paths: when the content parses with a
        // Message key, and when a JSONException from bad JSON or a missing key is caught.
        try {
            val jsobj = JSONObject(content)
            jsobj.getString("Message")
            Util.dismissProgress()
        } catch (e: JSONException) {
            Util.dismissProgress()
            e.printStackTrace()
        }

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        Routes.openMaintenanceMode(activity,message)

    }

}
