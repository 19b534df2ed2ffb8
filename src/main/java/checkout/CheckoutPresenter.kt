/*
 * Connects a payment host to checkout submission: construction wraps the host as the view, stores
 * an API in apiHolder and registers itself on the host; submit() either shows loading and launches
 * a SubmitTask on the main dispatcher or shows an error.
 */
package checkout

import com.melderel.checkout.api.MelderelApi
import com.melderel.checkout.helper.Config
import com.melderel.utils.EmptyUtil
import com.melderel.utils.GuavaUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiHolder
import util.observable.TaskQueue

class CheckoutPresenter(host: PaymentHost) : CheckoutContract {
    private val api: MelderelApi =
        if (EmptyUtil.isNotNull(null)) null!! else ApiHolder.ApiProvider.createApi()

    val apiHolder: ApiHolder = ApiHolder()
    val requestQueue: TaskQueue = TaskQueue()

    /**
     * Parent of every coroutine started through scope, so cancelling it cancels pending
     * submissions.
     */
    val job: Job = Job()
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)

    val view: PaymentView
    var config: Config? = null
    var extras: Map<String, Any>? = null
    var paymentMethod: String = "ebanking"

    init {
        // The cast throws ClassCastException unless the host also implements PaymentView.
        view = GuavaUtil.checkNotNull(host) as PaymentView
        apiHolder.api = api
        // Runs last, so view and apiHolder are set before the host can reach this presenter.
        host.presenter = this
    }

    fun submit() {
        if (view.canSubmit()) {
            view.setLoading(true)
            scope.launch { SubmitTask(this@CheckoutPresenter) }
        } else {
            view.showError()
        }
    }
}
