package com.app.foodmandu.feature.bottomNav.home

import androidx.fragment.app.FragmentActivity
import app.cart.handler.RequestDispatcher
import app.home.HomePresenterFlatMapAction
import app.home.HomePresenterViewAction
import app.listeners.PresenterViewAction
import com.app.foodmandu.feature.bottomNav.MainActivityInteractor
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.util.Util
import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Presenter of the Home tab: the home layout, the active orders, the app info with its notices,
 * the city status and the chat credentials.
 */
class HomePresenter : BasePresenter<HomeView>() {

    val interactor = HomeInteractor()
    val mainInteractor = MainActivityInteractor()

    /** The "type token" header value of the logged-in user. */
    fun createTokenSingle(): SingleCreate<String> =
        SingleCreate(SingleOnSubscribe { emitter -> emitter.onSuccess(Util.getTokenType() + " " + Util.getAccessToken()) })

    fun getHomeHttpRequest(activity: FragmentActivity, listener: HomeCategoriesHttpService.HomeCategoriesListener) {
        ifViewAttached(RequestDispatcher(this, 0, activity, listener))
    }

    fun loadActiveOrders(showLoading: Boolean) {
        ifViewAttached(PresenterViewAction(1, this, showLoading))
    }

    fun fetchShakeGame() {
        ifViewAttached(HomePresenterFlatMapAction(this, view?.getContext(), 0))
    }

    fun fetchAppInfo() {
        ifViewAttached(HomePresenterFlatMapAction(this, view?.getContext(), 1))
    }

    fun fetchSyneVikCredentials() {
        ifViewAttached(HomePresenterViewAction(this, 0))
    }

    fun fetchServiceStatus() {
        ifViewAttached(HomePresenterViewAction(this, 1))
    }
}
