/*
 * Adapts one stored target object to several callback interfaces: an RxJava Function and Consumer,
 * a SweetAlertDialog click listener, an RxJava 1 Action1 and a Mosby ViewAction. This lets a
 * single instance be passed wherever any of them is expected. In apply and accept, the integer
 * kind given at construction decides which type target is cast to before its invoke is called. The
 * other three methods ignore kind. A kind that does not match the real type of target is not
 * caught at construction and only fails with ClassCastException when the callback fires.
 */
package app.callbacks7

import android.content.Intent
import app.callback.ApiCallbackFunction
import callbacks.ConsumerFunction
import app.callbacks.LambdaDispatcher
import app.handlers.CancelTipPresenterCallback
import app.search.host.HostActivityCallback
import app.privomex.lambda.DispatchFunction
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileView
import com.app.foodmandu.util.extensions.applySchedulers
import cn.pedant.SweetAlert.SweetAlertDialog
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import profile.RxDispatcher
import profile.UpdateProfileCallback
import rx.functions.Action1

class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : Function<Any, SingleSource<*>>, Consumer<Any>, SweetAlertDialog.OnSweetClickListener, Action1<Any?>, MvpBasePresenter.ViewAction<MvpView> {

    @Throws(Exception::class)
    override fun apply(input: Any): SingleSource<*> {
        // Kinds 0, 3 and 12 share one branch, and any kind not listed, including negative values,
        // falls to LambdaDispatcher. Each result is cast to SingleSource, so a target whose invoke
        // returns anything else throws ClassCastException.
        return when (kind) {
            0, 3, 12 -> {
                val target = target as DispatchFunction
                target.invoke(input) as SingleSource<*>
            }
            6 -> {
                val target = target as ConsumerFunction
                target.invoke(input) as SingleSource<*>
            }
            9 -> {
                val target = target as ApiCallbackFunction
                target.invoke(input) as SingleSource<*>
            }
            15 -> {
                val target = target as CheckoutHandler
                target.invoke(input) as SingleSource<*>
            }
            else -> {
                val target = target as LambdaDispatcher
                target.invoke(input) as SingleSource<*>
            }
        }
    }

    /**
     * Target must be a MasterFragmentNew whatever kind is. The dialog is dismissed before
     * LoginActivity is started from the fragment's context.
     */
    override fun onClick(dialog: SweetAlertDialog) {
        val fragment = this.target as MasterFragmentNew<*, *>
        dialog.dismiss()
        val intent = Intent(fragment.context, LoginActivity::class.java)
        fragment.startActivity(intent)
    }

    /**
     * The nullable value is passed straight to invoke, unchecked.
     */
    override fun call(t: Any?) {
        val target = this.target as LambdaDispatcher
        target.invoke(t)
    }

    @Throws(Exception::class)
    override fun accept(input: Any) {
        // Kind 26 and the else branch both cast to CancelTipPresenterCallback, so an unlisted kind
        // such as 18 or 24 also ends up there.
        when (kind) {
            1, 2, 4, 5, 7, 8, 10, 11, 13, 14, 16, 17 -> {
                val target = target as ResultHandler
                target.invoke(input)
            }
            19, 20, 21, 22, 23 -> {
                val target = target as HostActivityCallback
                target.invoke(input)
            }
            25 -> {
                val target = target as DispatchFunction
                target.invoke(input)
            }
            26 -> {
                val target = target as CancelTipPresenterCallback
                target.invoke(input)
            }
            else -> {
                val target = target as CancelTipPresenterCallback
                target.invoke(input)
            }
        }
    }


    /**
     * The progress indicator is hidden before the work starts, so no progress shows while the
     * Single runs.
     */
    override fun run(view: MvpView) {
        val presenter = target as UpdateProfilePresenter
        val view = view as UpdateProfileView
        view.hideProgress()


        // The flatMap runs the presenter's context Single through RxDispatcher kind 3 wrapping
        // LambdaDispatcher kind 12. If applySchedulers gives null, the let block is skipped and
        // nothing is subscribed.
        presenter.createContextSingle().flatMap(RxDispatcher<Any>(LambdaDispatcher(presenter, 12), 3)).applySchedulers()?.let {
            // ConsumerSingleObserver takes the kind 4 wrapper as its success consumer and the kind
            // 5 wrapper as its error consumer.
            val observer = ConsumerSingleObserver(RxDispatcher<Any>(UpdateProfileCallback(view, 2), 4), RxDispatcher<Any>(UpdateProfileCallback(view, 3), 5))
            it.subscribe(observer)
            // Registering the observer lets it be disposed along with the presenter's other
            // subscriptions. If disposables is null, the subscription stays untracked.
            presenter.disposables?.add(observer)
        }

    }


}
