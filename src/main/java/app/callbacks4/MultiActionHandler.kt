/*
 * Serves as three kinds of callback, a SweetAlert button click, an Activity Result callback and a
 * Mosby view action, and each one reads target, code and extra under its own casts. The click path
 * notifies a message handler, closes the dialog, goes back and posts a feedback event. The
 * activity-result path hands the result to a Facebook CallbackManager and then unregisters the
 * launcher stored in a shared ObjectRef, so it acts once. run starts an RxJava request and records
 * its observer in the presenter's disposables.
 */
package app.callbacks4

import android.content.Intent
import android.os.Message
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.CallbackAdapter
import app.callbacks.LambdaDispatcher
import app.callbacks2.MessageHandlerCallback
import app.cart.actions.FunctionAdapter2
import app.cart.actions.StatusResultHandler
import app.cart.actions.SwitchFunction
import app.sources.IdRequest
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView
import com.app.foodmandu.model.event.FeedbackSuccessEvent
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.util.extensions.wrapSingle
import cn.pedant.SweetAlert.SweetAlertDialog
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * The same field means different things by entry point: code is a feedback id in onClick, a
 * request code in onActivityResult and a request or status argument in run.
 */
class MultiActionHandler(
    val target: Any?,
    val code: Int,
    val extra: Any?,
    val mode: Int       // used by run(): 0 -> order history detail, else -> cart checkout
) : MvpBasePresenter.ViewAction<MvpView>,
    SweetAlertDialog.OnSweetClickListener,
    ActivityResultCallback<Any?> {

    /**
     * Takes extra before code and then delegates, so both constructors produce identical fields.
     */
    constructor(target: Any?, extra: Any?, code: Int, mode: Int) : this(target, code, extra, mode)

    override fun onClick(dialog: SweetAlertDialog) {
        val handler = target as MessageHandlerCallback
        val activity = extra as FragmentActivity

        // The handler gets an empty obtained Message before the dialog is dismissed and the
        // activity navigates back.
        handler.handleMessage(Message.obtain())

        dialog.dismiss()
        activity.onBackPressed()
        // code travels in FeedbackSuccessEvent to default-bus subscribers after navigation has
        // been triggered.
        EventBus.getDefault().post(FeedbackSuccessEvent(code))
    }

    override fun onActivityResult(result: Any?) {
        val callbackManager = target as CallbackManager?
        val key = code
        @Suppress("UNCHECKED_CAST")
        val ref = extra as Ref.ObjectRef<Any?>

        val payload = result as Pair<*, *>
        // When target is null, a fresh CallbackManagerImpl receives the result instead.
        val callback = callbackManager ?: CallbackManagerImpl()
        // The Pair holds the result code as a Number and an optional Intent; Pair(-1, intent)
        // gives resultCode -1.
        val resultCode = (payload.first as Number).toInt()
        val data = payload.second as Intent?

        callback.onActivityResult(key, resultCode, data)

        // After the first result the launcher is unregistered and the ref cleared, so a later call
        // finds null and skips this block; the lock is the launcher itself.
        val launcher = ref.element as ActivityResultLauncher<*>?
        if (launcher != null) {
            synchronized(launcher) {
                launcher.unregister()
                ref.element = null
            }
        }
    }

    override fun run(view: MvpView) {
        when (mode) {
            // Order history detail
            0 -> {
                val presenter = target as OrderHistoryDetailPresenter
                val viewRef = extra as Fragment
                val v = view as OrderHistoryDetailView

                // Wraps an IdRequest built from code and 2 as a Single.
                val single = SingleCreate(IdRequest(code, 2)).wrapSingle()

                // A null Single from wrapSingle leaves observer null, so nothing is added to
                // disposables.
                val observer = if (single != null) {
                    // Success goes to LambdaDispatcher bound to the Fragment, and errors go to
                    // OrderHistoryDetailCallback bound to the view.
                    val subscriber = ConsumerSingleObserver(
                        CallbackAdapter(LambdaDispatcher(viewRef, 4), 25),
                        CallbackAdapter(OrderHistoryDetailCallback(v, 0), 26)
                    )
                    single.subscribe(subscriber)
                    subscriber
                } else {
                    null
                }

                if (observer != null) {
                    presenter.disposables?.add(observer)
                }
            }
            // Cart checkout
            else -> {
                val self = target as CartCheckoutPresenter
                val cartId = extra as String
                val v = view as CartCheckoutView
                // Loading is shown before the request is built, so it appears even if wrapSingle
                // returns null and nothing subscribes.
                v.showLoading()
                val tokenSingle = self.createContextSingle()
                // SwitchFunction carries the presenter and cartId and runs after the context
                // Single succeeds, via the flatMap below.
                val fn = SwitchFunction(self, cartId, 0)

                val single = SingleFlatMap(tokenSingle, FunctionAdapter2(fn, 20)).wrapSingle()
                if (single != null) {
                    // Both handlers receive code; StatusResultHandler with 0 takes the success
                    // value and with 1 takes the error.
                    val observer = ConsumerSingleObserver(
                        FunctionAdapter2(StatusResultHandler(v, code, 0), 21),
                        FunctionAdapter2(StatusResultHandler(v, code, 1), 22)
                    )
                    single.subscribe(observer)
                    // The observer is recorded only if disposables is non-null.
                    self.disposables?.add(observer)
                }
            }
        }
    }
}
