/*
 * Adapts one target object to five callback interfaces from RxJava 2, RxJava 1 and Mosby, with
 * kind choosing what the target is cast to. accept and apply switch on kind. call forwards to an
 * AccountActionHandler under every kind. run ignores kind and needs an AccountPresenter, and
 * subscribe needs an Int. The caller must pair each kind with a target of the matching type,
 * because a mismatch throws ClassCastException only when the callback fires. The object holds no
 * state beyond its two fields.
 */
package app.callbacks6

import app.account.AccountActionHandler
import app.account.AccountPresenterCallback
import app.callback.ApiCallbackFunction
import app.callbacks.AppInfoHandler
import app.callbacks.MultiplexedListener
import app.callbacks4.ResultMapper
import app.privomex.lambda.DispatchFunction
import app.serialization.CartRemoveErrorHandler
import app.storemenu.StoreFetchFunction
import app.storemenu.StoreMenuListCallback
import app.storemenu.StoreMenuViewCallback
import app.support.CommonUtils
import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.mvpArch.feature.account.AccountPresenter
import com.app.foodmandu.mvpArch.feature.account.AccountView
import com.app.foodmandu.util.extensions.toSingleOrNull
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import rx.functions.Action1

class ActionDispatcher(
    val target: Any,
    val kind: Int
) : Consumer<Any>, SingleOnSubscribe<Any>, Function<Any, SingleSource<Any>>, Action1<Any?>,
    MvpBasePresenter.ViewAction<MvpView> {
    /**
     * Any kind not listed falls to the else branch, so kinds 2, 3 or 99 all call an
     * AppInfoHandler.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as ResultCallback)(
                value
            )

            1 -> (target as ResultCallback)(
                value
            )

            4 -> (target as StoreMenuViewCallback)(
                value
            )

            5 -> (target as StoreMenuViewCallback)(
                value
            )

            7 -> (target as StoreMenuListCallback)(
                value
            )

            8 -> (target as StoreMenuViewCallback)(
                value
            )

            10 -> (target as StoreMenuViewCallback)(
                value
            )

            11 -> (target as StoreMenuViewCallback)(
                value
            )

            13 -> (target as StoreMenuListCallback)(
                value
            )

            14 -> (target as StoreMenuViewCallback)(
                value
            )

            16 -> (target as StoreMenuViewCallback)(
                value
            )

            17 -> (target as StoreMenuViewCallback)(
                value
            )

            26 -> (target as AccountPresenterCallback)(
                value
            )

            27 -> (target as ResultMapper)(
                value
            )

            else -> (target as AppInfoHandler)(
                value
            )
        }
    }

    override fun apply(value: Any): SingleSource<Any> {
        return when (kind) {
            // Kinds 3, 9 and 12 all call a DispatchFunction. The result is cast to SingleSource so
            // RxJava can flatten it.
            3 -> (target as DispatchFunction).invoke(value) as SingleSource<Any>
            6 -> (target as ApiCallbackFunction).invoke(value) as SingleSource<Any>
            9 -> (target as DispatchFunction).invoke(value) as SingleSource<Any>
            12 -> (target as DispatchFunction).invoke(value) as SingleSource<Any>
            // For kind 15 the incoming value must be the String token that StoreFetchFunction uses
            // to build its product query.
            15 -> (target as StoreFetchFunction).invoke(value as String) as SingleSource<Any>
            else -> (target as AccountPresenterCallback).invoke(value) as SingleSource<Any>
        }
    }

    /**
     * Every branch, including else, does the same cast and call, so kind has no effect here. A
     * value that is neither null nor Void fails the cast.
     */
    override fun call(value: Any?) {
        when (kind) {
            18 -> (target as AccountActionHandler).invoke(value as Void?)
            19 -> (target as AccountActionHandler).invoke(value as Void?)
            20 -> (target as AccountActionHandler).invoke(value as Void?)
            21 -> (target as AccountActionHandler).invoke(value as Void?)
            22 -> (target as AccountActionHandler).invoke(value as Void?)
            23 -> (target as AccountActionHandler).invoke(value as Void?)
            else -> (target as AccountActionHandler).invoke(value as Void?)
        }
    }

    /**
     * Kind is ignored. The target must be an AccountPresenter and the view an AccountView.
     */
    override fun run(view: MvpView) {
        (target as AccountPresenter).apply {
            (view as AccountView).apply {
                // The !! throws NullPointerException when the interactor is null, before any
                // Single is built.
                interactor!!
                // When toSingleOrNull gives null nothing is subscribed. Otherwise success goes to
                // MultiplexedListener(ResultMapper(4), 9), and errors go to an ActionDispatcher of
                // kind 27, whose accept forwards them to ResultMapper(5).
                SingleCreate(CartRemoveErrorHandler(8)).toSingleOrNull()
                    ?.subscribe(
                        ConsumerSingleObserver(
                            MultiplexedListener(ResultMapper(4), 9),
                            ActionDispatcher(ResultMapper(5), 27)
                        )
                    )
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The target must be a boxed Int, the delivery target id to look up.
        val i = (target as Int).toInt()
        // This ActiveAndroid query returns the first DeliverySchedule row with a matching
        // productDeliveryTargetId, or null when no row matches.
        com.activeandroid.query.Select().from(DeliverySchedule::class.java)
            .where("productDeliveryTargetId= ?", i)
            .executeSingle<DeliverySchedule>()
            .let { result ->
                if (result == null) {
                    // A missing row is reported as an error because an RxJava 2 Single cannot emit
                    // null as its value.
                    CommonUtils.emitError("", emitter)
                } else {
                    emitter.onSuccess(result)
                }
            }
    }
}
