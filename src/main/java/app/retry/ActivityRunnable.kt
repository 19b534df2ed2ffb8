package app.retry

import app.handlers.MessageDispatcher
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.shared.repository.RiderTipRepositoryCancelTipClosure1x1
import com.app.foodmandu.network.PrivoMexRestClient

// Sends a request again after a failed login check: 2 the cart item JSON post,
// 3 the match prediction post, 4 the rider tip cancellation.
class ActivityRunnable(private val params: Any?, private val handler: AsyncHttpResponseHandler, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> PrivoMexRestClient.postJson(handler, params as RequestParams?)
            3 -> PrivoMexRestClient.ensureLoggedIn(MessageDispatcher(params, handler, 1))
            else -> PrivoMexRestClient.postJson(handler as RiderTipRepositoryCancelTipClosure1x1?, params)
        }
    }
}
