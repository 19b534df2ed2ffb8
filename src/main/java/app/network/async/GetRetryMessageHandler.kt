/*
 * Acts on retry messages for a GET request, using the stored URL and params. Code 1 sends the
 * request now. Code 2 schedules a DelayedRequestRunnable after 500 ms. Code 4 fetches a new access
 * token first, but only when the user signed in through Google social login.
 */
package app.network.async

import android.content.Context
import android.os.Handler
import android.os.Message
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.network.PrivoMexRestClientGetClosure1x2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs

class GetRetryMessageHandler(
    private val context: Context?,
    private val handler: AsyncHttpResponseHandler,
    private val params: RequestParams?,
    private val url: String
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        val client = PrivoMexRestClient.client

        when (message.what) {
            // A missing params value is replaced by an empty RequestParams, so the GET always
            // carries a params object.
            1 -> if (params != null) client.get(
                handler,
                params,
                PrivoMexRestClient.toAbsoluteUrl(url)
            ) else client.get(handler, RequestParams(), PrivoMexRestClient.toAbsoluteUrl(url))
            // The no-argument Handler binds to the current thread's Looper, so this branch must
            // run on a thread that has one.
            2 -> Handler().postDelayed(
                DelayedRequestRunnable(context, url, params,handler,1),
                500
            )
            4 -> if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                Util.getSocialLogin()!!.token
                PrivoMexRestClient.GetAccessTokenTask(context,
                    PrivoMexRestClientGetClosure1x2(context, handler, params, url)
                )
                    .execute()
            }
        }

        // Returning false marks the message as not handled, so Android still passes it to the
        // Handler's own handleMessage.
        return false
    }
}
