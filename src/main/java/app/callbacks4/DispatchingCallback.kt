/*
 * Adapts one stored lambda to several callback interfaces (RxJava Function and Consumer, RxJava 1
 * Action1, Play Services OnSuccessListener, Mosby ViewAction), so one object can be passed
 * wherever any of them is needed. The mode, fixed at construction, picks the type that computation
 * is cast to before being invoked. Computation must match the mode for the interface actually
 * called, or the cast throws ClassCastException.
 */
package app.callbacks4

import app.callbacks.AppInfoHandler
import app.callbacks.LambdaDispatcher
import app.privomex.lambda.DispatchFunction
import app.presenter.action.FunctionHandler
import app.presenter.action.SignUpCallback
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.util.extensions.wrapSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import orderfilter.FilterDatePickerAction
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import rx.functions.Action1
import rxlambdas.PresenterFunction
import splash.FunctionCallbackAdapter
import splash.SplashCallback
import splash.SplashTokenFunction

// mode selects the wrapped lambda each callback forwards to
class DispatchingCallback(
    val computation: Any?,
    val mode: Int
) : Function<Any?, SingleSource<*>>,
    Consumer<Any?>,
    Action1<Any?>,
    OnSuccessListener<Any?>,
    MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Unlisted modes fall to SplashCallback, so they need a SplashCallback computation.
     */
    override fun accept(value: Any?) {
        when (mode) {
            1, 2, 4, 5, 7, 9, 10, 13, 17 -> (computation as OrderHistoryDetailCallback).invoke(value)
            6, 12 -> (computation as AppInfoHandler).invoke(value)
            14 -> (computation as LambdaDispatcher).invoke(value)
            15 -> (computation as ResultMapper).invoke(value)
            16 -> (computation as DispatchFunction).invoke(value)
            21, 22 -> (computation as SignUpCallback).invoke(value)
            else -> (computation as SplashCallback).invoke(value)
        }
    }

    /**
     * The lambda's result is cast to SingleSource, so in flatMap use it must return one.
     */
    override fun apply(value: Any): SingleSource<*> = when (mode) {
        3, 8 -> (computation as TokenSingleFactory).invoke(value) as SingleSource<*>
        11 -> (computation as PresenterFunction).invoke(value) as SingleSource<*>
        else -> (computation as DispatchFunction).invoke(value) as SingleSource<*>
    }

    override fun call(value: Any?) {
        when (mode) {
            // Modes other than 18 and 19 cast value to Void?, so only null is accepted there.
            18, 19 -> (computation as FunctionHandler).invoke(value)
            else -> (computation as FilterDatePickerAction).invoke(value as Void?)
        }
    }

    /**
     * Ignores mode and builds the splash chain: createContextSingle is flat-mapped through
     * SplashTokenFunction, then wrapped.
     */
    override fun run(target: MvpView) {
        val presenter = computation as SplashScreenPresenter
        val vm = target as SplashScreenView
        val tokenSingle = presenter.createContextSingle()
        val tokenFunction = FunctionCallbackAdapter(SplashTokenFunction(presenter, 0), 1)
        @Suppress("UNCHECKED_CAST")
        val single = SingleFlatMap(tokenSingle, tokenFunction as Function<Any, SingleSource<Any>>).wrapSingle()
        // When wrapSingle yields null, nothing is subscribed.
        if (single != null) {
            // ConsumerSingleObserver takes the success consumer first, so SplashCallback code 3
            // gets results and code 4 gets errors.
            val observer = ConsumerSingleObserver(
                FunctionCallbackAdapter(SplashCallback(vm, 3), 2),
                FunctionCallbackAdapter(SplashCallback(vm, 4), 3)
            )
            single.subscribe(observer)
            // Registering lets the presenter dispose the subscription; with null disposables it is
            // not registered.
            presenter.disposables?.add(observer)
        }
    }

    /**
     * Ignores mode and always forwards to LambdaDispatcher.
     */
    override fun onSuccess(value: Any?) {
        (computation as LambdaDispatcher).invoke(value)
    }
}
