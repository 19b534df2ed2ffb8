/*
 * Handles the same message codes for DELETE or POST requests, picked by mode: 0 means DELETE and
 * any other value means POST. Code 1 sends the request. Code 2 posts an HttpRequestTask carrying
 * the same mode after 500 ms. Code 4 requests a new access token when the login is a Google social
 * login.
 */
package app.network.async

import android.os.Handler
import android.os.Message
import com.app.foodmandu.apiInterface.AsyncHttpClientDeleteClosure
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.network.PrivoMexRestClientDeleteClosure1x2
import com.app.foodmandu.network.PrivoMexRestClientPostClosure1x2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import okhttp3.ResponseBody
import retrofit2.Call

class MethodRetryMessageHandler(
    private val url: String,
    private val params: RequestParams,
    private val handler: AsyncHttpResponseHandler,
    private val mode: Int
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        if (mode == 0) {
            val client = PrivoMexRestClient.client

            when (message.what) {
                1 -> {
                    val absoluteUrl = PrivoMexRestClient.toAbsoluteUrl(url)
                    // The DELETE goes straight through the Retrofit API. Its first argument is the
                    // token type, a space and the access token; the last argument is the URL
                    // parameters taken from params.
                    val call: Call<ResponseBody>? = client.api.delete(
                        Util.getTokenType() + " " + Util.getAccessToken(),
                        absoluteUrl,
                        params.urlParams
                    )
                    // enqueue sends the call asynchronously, and the closure gets the result
                    // together with handler and client. If api.delete returns null, nothing is
                    // sent.
                    call?.enqueue(AsyncHttpClientDeleteClosure(handler, client))
                }
                2 -> Handler().postDelayed(HttpRequestTask(url, params, handler, 0), 500)
                4 -> if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                    PrivoMexRestClient.GetAccessTokenTask(null,PrivoMexRestClientDeleteClosure1x2(handler,params,url)).execute()
                }
            }
            // Mode 0 returns here, so the POST branch below never handles the same message.
            return false
        }

        val client = PrivoMexRestClient.client

        when (message.what) {
            // POST sends params to the absolute URL, with an empty string as the third argument.
            1 -> client.post(PrivoMexRestClient.toAbsoluteUrl(url), params, "", handler)
            2 -> Handler().postDelayed(HttpRequestTask(url, params, handler, 1), 500)
            4 -> if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                Util.getSocialLogin()!!.token
                PrivoMexRestClient.GetAccessTokenTask(null,
                    PrivoMexRestClientPostClosure1x2(handler, params, url)
                )
                    .execute()
            }
        }

        // Returning false lets the Handler's own handleMessage still see the message.
        return false

    }
}
