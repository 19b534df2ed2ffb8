/*
 * Adapts one stored target to several RxJava, RxJava 1 and Mosby callback interfaces, with the
 * integer kind choosing the cast and call in each method. A kind that does not match the target's
 * real type fails with a ClassCastException only when the callback fires. run serves the feedback
 * presenter: it starts a Single and routes its results back through two more instances of this
 * class.
 */
package app.feedback.rx

import app.callback.ApiCallbackFunction
import app.callbacks.LambdaDispatcher
import app.callbacks8.ValueHandler
import app.cart.actions.SwitchFunction
import app.editcart.EditShoppingCartCallback
import app.editcart.EditShoppingCartDialogFunction
import app.serialization.CartRemoveErrorHandler
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackPresenter
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackView
import com.app.foodmandu.util.extensions.ensureSingle
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleCreate
import rx.functions.Action1

class FeedbackCallback private constructor(
    val kind: Int,
    val target: Any,
) : Consumer<Any?>,
    Function<Any, SingleSource<Any?>>,
    Action1<Any>,
    MvpBasePresenter.ViewAction<MvpView> {

    /**
     * The string argument is not stored; kind 19 marks target as the SendFeedbackPresenter that
     * run casts it to.
     */
    constructor(presenter: SendFeedbackPresenter, s: String) : this(19, presenter)

    constructor(function: Function1<*, *>, kind: Int) : this(kind, function)

    override fun accept(t: Any?) {
        when (kind) {
            1 -> (target as SwitchFunction).invoke(t)
            2 -> (target as LambdaDispatcher).invoke(t)
            // Every kind not listed here, including 28 and 29 from run, falls through to
            // ValueHandler.
            11, 12, 14, 15, 17, 18 -> (target as EditShoppingCartCallback).invoke(t)
            else -> (target as ValueHandler).invoke(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any?> {
        return when (kind) {
            10 -> (target as ApiCallbackFunction).invoke(t) as SingleSource<Any?>
            else -> (target as SwitchFunction).invoke(t) as SingleSource<Any?>
        }
    }

    override fun call(t: Any?) {
        (target as EditShoppingCartDialogFunction).invoke(t as Void?)
    }

    override fun run(view: MvpView) {
        val presenter = target as SendFeedbackPresenter
        val vv = view as SendFeedbackView
        // The first instance is the success consumer and the second the error consumer, and both
        // reach the else branch of accept. The disposable is added only when ensureSingle returns
        // non-null and the presenter has a disposables container.
        SingleCreate(CartRemoveErrorHandler(10)).ensureSingle()?.subscribe(
            FeedbackCallback(
                ValueHandler(vv, 6),
                28,
            ),
            FeedbackCallback(
                ValueHandler(vv, 7),
                29,
            ),
        )?.let { presenter.disposables?.add(it) }
    }
}
