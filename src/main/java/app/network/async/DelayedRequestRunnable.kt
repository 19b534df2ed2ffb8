/*
 * Holds a GET's context, parameters, URL and handler so the request can be sent later by whatever
 * runs this Runnable.
 */
package app.network.async

import android.content.Context
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.network.PrivoMexRestClient

// Sends a GET request again after a failed login check.
class DelayedRequestRunnable(
    private val context: Context?,
    private val url: String,
    private val params: RequestParams?,
    private val handler: AsyncHttpResponseHandler,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Each run sends the GET again, and its answer reaches handler, not the caller.
        PrivoMexRestClient.get(context, handler, params, url)
    }
}
