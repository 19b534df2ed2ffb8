/*
 * CallbackAdapter wraps one target object and exposes it as an RxJava Consumer and Function, a
 * Play Services OnSuccessListener and a Mosby ViewAction, so the same class can be handed to any
 * of those APIs. Each interface method casts the target to a type chosen by kind and forwards its
 * argument. run builds a whole chain from adapters of kinds 9, 10 and 11.
 */
package app.callbacks10

import app.callbacks.AppInfoHandler
import app.callbacks9.KoinModuleLambda
import app.cart.handler.ResponseHandlerLambda
import app.home.HomeViewCallback
import app.main.MainPresenterFunction
import app.main.MainViewFunction
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.util.extensions.applySchedulers
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.synevik.library.ui.screens.chat.chat.ChatMessageHandler
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

// Shared callback wrapper; kind selects which wrapped target type is invoked.
class CallbackAdapter(val target: Any, val kind: Int) : io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, SingleSource<*>>, OnSuccessListener<Any?>,
    MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Kinds not listed fall through to KoinModuleLambda. A target of the wrong type for its kind
     * throws ClassCastException here.
     */
    override fun accept(item: Any?) {
        when (kind) {
            0 -> (target as ChatMessageHandler).invoke(item)
            1 -> (target as CartItemErrorHandler).invoke(item)
            3 -> (target as ChatMessageHandler).invoke(item)
            4 -> (target as CartItemErrorHandler).invoke(item)
            7 -> (target as AppInfoHandler).invoke(item)
            8, 10, 11, 14, 15 -> (target as MainViewFunction).invoke(item)
            13, 18, 19, 25 -> (target as KoinModuleLambda).invoke(item)
            21 -> (target as AppInfoHandler).invoke(item)
            22, 24, 26, 27, 28 -> (target as HomeViewCallback).invoke(item)
            else -> (target as KoinModuleLambda).invoke(item)
        }

    }

    /**
     * Kinds 6 and 9 use MainPresenterFunction and every other kind uses ResponseHandlerLambda.
     * Either result is cast to SingleSource.
     */
    override fun apply(item: Any): SingleSource<*> = when (kind) {
        6, 9 -> (target as MainPresenterFunction).invoke(item!!) as SingleSource<*>
        else -> (target as ResponseHandlerLambda).invoke(item!!) as SingleSource<*>
    }

    /**
     * Ignores kind and always treats the target as ResponseHandlerLambda.
     */
    override fun onSuccess(result: Any?) {
        (target as ResponseHandlerLambda).invoke(result)
    }



    /**
     * Also ignores kind. The target must be a MainActivityPresenter and the view a
     * MainActivityView.
     */
    override fun run(view: MvpView) {
        val presenter = target as MainActivityPresenter
        val mainView = view as MainActivityView
        val contextSingle = presenter.createContextSingle()


        // Kind 9 makes apply route each context value through this MainPresenterFunction.
        val flatMapFunction = CallbackAdapter(MainPresenterFunction(presenter, 1), 9)
        val single = SingleFlatMap<Any?, Any?>(contextSingle, flatMapFunction).applySchedulers()
        if (single != null) {
            // Kinds 10 and 11 both reach MainViewFunction in accept, and the second constructor
            // argument (1 or 2) separates success from error.
            val onSuccess = CallbackAdapter(MainViewFunction(mainView, 1), 10)
            val onError = CallbackAdapter(MainViewFunction(mainView, 2), 11)
            val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
            single.subscribe(observer)
            // The safe call skips registration when disposables is null.
            presenter.disposables?.add(observer)

        }
    }

}
