/*
 * Handles the same message codes for GET requests in two modes. Mode 0 uses the client's get
 * helper with empty params. Any other mode calls the Retrofit API directly with the current token
 * and records the call under the tag "Suggestion". For code 2, both modes post a
 * DeferredTaskRunnable after 500 ms, with selector 0 or 1 matching the mode. That runnable's
 * selector 1 in turn builds a new mode-1 instance of this class.
 */
package app.network.async

import android.content.Context
import android.os.Handler
import android.os.Message
import com.app.foodmandu.apiInterface.AsyncHttpClientGetWithTagClosure
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.shared.repository.HostActivityRepositoryGetWithTagClosure1x1
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.network.PrivoMexRestClientGetClosure2x2
import com.app.foodmandu.network.PrivoMexRestClientGetWithTagClosure1x2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import java.util.concurrent.ConcurrentSkipListMap
import okhttp3.ResponseBody
import retrofit2.Call

class RequestMessageHandler(
    private val url: String,
    private val handler: AsyncHttpResponseHandler,
    private val context: Context,
    private val mode: Int
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        if (mode == 0) {
            val client = PrivoMexRestClient.client

            when (message.what) {
                1 -> {
                    client.get(handler, RequestParams(), PrivoMexRestClient.toAbsoluteUrl(url))
                }
                // Selector 0 makes DeferredTaskRunnable call PrivoMexRestClient.get with this
                // context, URL and handler.
                2 -> Handler().postDelayed(DeferredTaskRunnable(context, 0, url, handler), 500)
                4 -> if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                    PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientGetClosure2x2(context, handler, url)).execute()
                }
            }
            return false
        }

        // Mode 1 requires the handler to be a HostActivityRepositoryGetWithTagClosure1x1. Any
        // other handler throws ClassCastException here, before any message code is checked.
        val handler=handler as HostActivityRepositoryGetWithTagClosure1x1
        val client = PrivoMexRestClient.client

        when (message.what) {
            1 -> {
                val absoluteUrl = PrivoMexRestClient.toAbsoluteUrl(url ?: "")
                // The query parameters are an empty sorted map, so only the URL carries a query.
                // The first argument is the token type, a space and the access token.
                val call: Call<ResponseBody>? = client.api.get(
                    Util.getTokenType() + " " + Util.getAccessToken(),
                    absoluteUrl,
                    ConcurrentSkipListMap()
                )
                call?.enqueue(AsyncHttpClientGetWithTagClosure(handler, client))
                // The call is recorded in client.calls under the fixed tag "Suggestion" after it
                // has been enqueued.
                client.calls.put("Suggestion", call)
            }
            // Selector 1 makes the runnable wrap these values in a fresh mode-1
            // RequestMessageHandler and pass it to ensureLoggedIn.
            2 -> Handler().postDelayed(DeferredTaskRunnable(context, 1, url, handler), 500)
            4 -> if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                // The token refresh runs only for Google social logins. The closure carries the
                // handler, context and URL so the request can be built again.
                PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientGetWithTagClosure1x2(handler, context, url)).execute()
            }
        }

        return false

    }
}
