/*
 * Routes Android Handler messages to one of several request flows chosen by the constructor's type
 * code, casting the two untyped constructor values to whatever that flow needs. In the network
 * flows, msg.what chooses between sending, scheduling a delayed retry and refreshing a Google
 * token, so one instance serves every attempt of a request. Type 0 instead submits cancel-tip
 * feedback through an RxJava Single. Type 4 turns a code 3 into a retry for another callback. The
 * fallback type hands an auth header string to a SingleEmitter. handleMessage returns false on
 * every path.
 */
package app.handlers

import android.content.Context
import android.os.Handler
import android.os.Message
import app.callback.DispatchingCallback
import app.callbacks2.ViewActionRunnable
import app.callbacks7.CallbackAdapter
import app.retry.ActivityRunnable
import app.shoppingcart.dialog.AccountResultTask
import com.app.foodmandu.apiInterface.AsyncHttpClientPostJsonClosure
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.LanlaToHttpServiceGetMatchListClosure
import com.app.foodmandu.feature.http.LanlaToHttpServiceInsertPredectionClosure
import com.app.foodmandu.feature.shared.repository.RiderTipRepositoryCancelTipClosure1x1
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.request.CancelTipRequest
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.network.PrivoMexRestClientGetV1Closure1x2
import com.app.foodmandu.network.PrivoMexRestClientPost1Closure1x2
import com.app.foodmandu.network.PrivoMexRestClientPostJsonClosure1x2
import com.app.foodmandu.network.PrivoMexRestClientPostJsonClosure2x2
import com.app.foodmandu.network.TokenUtilGetTokenClosure1x1x2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.withSchedulers
import com.app.foodmandu.util.prefs.Prefs
import com.google.gson.GsonBuilder
import io.reactivex.SingleEmitter
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// For the request handlers, msg.what 1 sends the request, 2 retries it after 500 ms
// and 4 fetches a new Google access token first.
class MessageDispatcher(val first : Any?, val second : Any?, val type: Int) : Handler.Callback {
    /**
     * Each branch casts first and second without checking, so pairing a type code with values of
     * other classes throws ClassCastException. A msg.what that a branch does not list does
     * nothing.
     */
    override fun handleMessage(msg: Message): Boolean {
        when(type){
            0->{
                val cancelTipDialogFragment =first as CancelTipDialogFragment
                val list=second as ArrayList<*>
                val presenter = cancelTipDialogFragment.presenter
                if (presenter != null) {
                    val cancelTipId = cancelTipDialogFragment.cancelTipId
                    // remarks is null when the binding or its input is absent, and it goes into
                    // the request as it is.
                    val remarks = cancelTipDialogFragment.binding?.feedbackInput?.text?.toString()
                    var feedbackIds: String? = ""
                    // An empty selection leaves feedbackIds as the empty string, not null.
                    if (list.isNotEmpty()) {
                        // comma-separated feedback ids without a trailing comma
                        for (i in 0 until list.size - 1) {
                            feedbackIds = feedbackIds?.let { it + (list[i] as CancelTipFeedback).fid + "," }
                        }
                        // For fids 5, 7 and 9 the loop appends "5," and "7,", and this line adds
                        // "9", giving "5,7,9". A single item skips the loop and yields only its
                        // fid.
                        feedbackIds = feedbackIds?.let { it + (list[list.size - 1] as CancelTipFeedback).fid }
                    }
                    val request = CancelTipRequest(cancelTipId, feedbackIds, remarks)
                    val single = SingleCreate(DispatchingCallback(request, 28)).withSchedulers()
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second, so presenter callback 0 receives the result and callback 1
                    // receives the failure. A null single means no subscription.
                    single?.subscribe(ConsumerSingleObserver(
                        CallbackAdapter(CancelTipPresenterCallback(presenter, 0), 26),
                        CallbackAdapter(CancelTipPresenterCallback(presenter, 1), 27)))
                }
                return false
            }
            4->{
                val message=first as Message
                val callback=second as Handler.Callback
                if(msg.what==3){
                    // The saved message itself is changed to what 2 before it is forwarded, so the
                    // callback takes its delayed-retry case, and later uses of that message also
                    // see 2.
                    message.what=2
                    callback.handleMessage(message)
                }
                return false
            }
            1->{
                val params=first as RequestParams
                val response=second as LanlaToHttpServiceInsertPredectionClosure
                when (msg.what) {
                    // An empty string is passed as the content type, unlike the JSON cart post
                    // below.
                    1 -> PrivoMexRestClient.client.post("https://shop.example/webapi/api/" + "WC2018/AddMatchPredictions", params, "", response)
                    // Handler() binds to the calling thread's Looper, so this case needs a thread
                    // that has one. The runnable receives the same params and handler plus code 3.
                    2 -> Handler().postDelayed(ActivityRunnable(params, response, 3), 500)


                    4 ->
                        if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                            // Without a social Google login this case sends nothing.
                            PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientPost1Closure1x2(response,params)).execute()
                    }
                }
                return false
            }
            2->{
                val params=first as RequestParams
                val response=second as AsyncHttpResponseHandler
                when (msg.what) {
                    // Uses the same scheme as above, but posts with application/json to the
                    // shopping-cart item endpoint.
                    1 -> PrivoMexRestClient.client.post("https://shop.example/webapi/api/v2/" + "ShoppingCart/Item", params, "application/json", response)
                    2 -> Handler().postDelayed(ActivityRunnable(params, response, 2), 500)


                    4 ->
                        if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                            val socialLogin = Util.getSocialLogin()
                            socialLogin!!.token
                            PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientPostJsonClosure1x2(response,params)).execute()
                    }
                }
                return false
            }
            3->{
                val params=first
                val response=second as RiderTipRepositoryCancelTipClosure1x1
                when (msg.what) {
                    1 -> {
                        val client = PrivoMexRestClient.client
                        // A default Gson serialises params into the body, so its fields define the
                        // payload, and Gson's defaults leave out null fields.
                        val body = GsonBuilder().create().toJson(params).toRequestBody("application/json".toMediaType())
                        // The header joins token type and access token with one space, so type
                        // Bearer and token abc give "Bearer abc". A null call skips enqueue.
                        client.api.postJsonContentJson(Util.getTokenType()+" "+Util.getAccessToken(), "https://shop.example/webapi/api/v2/" + "order/UpdateCancelTipReasons ", body)?.enqueue(AsyncHttpClientPostJsonClosure(response, client))
                    }
                    // Among the ActivityRunnable retries, only the code passed differs: 4 here,
                    // against 3 and 2 above.
                    2 -> Handler().postDelayed(ActivityRunnable(params, response, 4), 500)


                    4 ->
                        if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false)) {
                            val socialLogin = Util.getSocialLogin()
                            socialLogin!!.token
                            PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientPostJsonClosure2x2(response,params)).execute()
                    }
                }
                return false
            }
            11 ->{
                // The match list request itself (what 1): its URL is not in the source; it sits beside AddMatchPredictions, named as its closure is.
                val callback = first as LanlaToHttpServiceGetMatchListClosure
                when (msg.what) {
                    // The GET passes empty RequestParams, so this call adds no parameters.
                    1 -> PrivoMexRestClient.client.get(callback, RequestParams(), "https://shop.example/webapi/api/" + "WC2018/GetMatchList")
                    // This retry passes only the callback, because this flow holds no params.
                    2 -> Handler().postDelayed(ViewActionRunnable(callback, 4), 500)
                    4 ->
                        if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false))
                            PrivoMexRestClient.GetAccessTokenTask(null, PrivoMexRestClientGetV1Closure1x2(callback)).execute()
                }
                return false
            }
            else ->{
                val emitter=first as SingleEmitter<String?>
                val activity=second as Context
                when (msg.what) {
                    2 -> Handler().postDelayed(AccountResultTask(activity), 500)

                    // Completes the Single with the header built from the currently stored token
                    // type and access token.
                    1 -> emitter.onSuccess(Util.getTokenType()+" "+Util.getAccessToken())

                    4 ->
                        if (Util.isSocialLogin() && Prefs.getBoolean("prefs_lg_type_google", false))
                            // Unlike the other refresh calls, this one passes the Context to
                            // GetAccessTokenTask, with a closure built from the emitter.
                            PrivoMexRestClient.GetAccessTokenTask(activity, TokenUtilGetTokenClosure1x1x2(emitter)).execute()
                }
                return false
            }
        }
    }
}
