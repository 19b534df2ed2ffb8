/*
 * Runs as a view action on the presenter: a token single is flat-mapped into the click-log request
 * that ResponseHandlerLambda kind 15 builds from the LogAction, then subscribed, with its
 * disposable kept by the presenter.
 */
package app.home

import app.cart.handler.ResponseHandlerLambda
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Sends the home screen's click log (what was opened from home) with the user's token; nobody waits for the answer.
class HomeLogClickAction(private val presenter: HomePresenter, private val logAction: LogAction) :
    MvpBasePresenter.ViewAction<HomeView> {

    override fun run(view: HomeView) {
        // If the lambda returns something that is not a single, the cast fails inside the mapper,
        // and RxJava routes that exception to the error callback below.
        val single = presenter.createTokenSingle().flatMap(Function<String, SingleSource<Any?>> { token ->
            @Suppress("UNCHECKED_CAST")
            ResponseHandlerLambda(presenter, logAction, 15).invoke(token) as SingleSource<Any?>
        }).applySchedulers()
        // Success is ignored and errors are only printed; if applySchedulers yields null, nothing
        // is subscribed and no request is sent.
        val observer = single?.subscribe({ }, { it.printStackTrace() })
        // Tracking the subscription lets the presenter dispose of it; with no disposables
        // container it runs untracked.
        if (observer != null) presenter.disposables?.add(observer)
    }
}
