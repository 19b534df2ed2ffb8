/*
 * Handles the HTTP outcome of the home categories request made from the preferred-location screen.
 * A success body is decoded as UTF-8 and handed to HomeCategoryTask on an IO coroutine, with
 * apiCallback wrapped in a HomeCategoryInsertionCallback. Failures pass the server's Message text,
 * or the raw body, to apiCallback.
 */
package com.app.foodmandu.feature.http

import android.app.Activity
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.http.HomeCategoriesHttpService.HomeCategoryTask
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivityCallApiAndNavigateToHomeClosure
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class HomeCategoriesHttpServiceGetHomeCategoriesClosure(val activity: Activity, val apiCallback: PreferredLocationActivityCallApiAndNavigateToHomeClosure) : AsyncHttpResponseHandler {


    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {

        // A null body becomes empty text, which the task's JSON parsing rejects and reports as an
        // error.
        val safeResponse = responseBody ?: byteArrayOf()
        val apiResponse = arrayListOf<String>(
            String(safeResponse, Charsets.UTF_8)
        )

        val insertionListenerObj = HomeCategoryInsertionCallback(apiCallback)
        val homeCategoryTask = HomeCategoryTask(activity, insertionListenerObj)
        // Runs parsing and database writes off the main thread; the task posts its own result back
        // to the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            homeCategoryTask.execute(apiResponse.toTypedArray())
        }
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable) {
        try {
            // If the content is not JSON or lacks Message, the JSONException branch sends the raw
            // content instead.
            val res = JSONObject(content)
            apiCallback.onError(res.getString("Message"))
        } catch (e: JSONException) {
            apiCallback.onError(content)
            e.printStackTrace()
        }
    }

    override fun onServiceUnavailable(message: String) {
        // Requires the activity to be a PreferredLocationActivity; the cast throws otherwise.
        val preferredLocationActivity = activity as PreferredLocationActivity
        Util.dismissProgress()
        PreferredLocationActivity.openMainAndFinish(preferredLocationActivity)
    }

    override fun onFinish() {
    }
}
