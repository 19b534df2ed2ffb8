package com.app.foodmandu.feature.bottomNav.home

import androidx.fragment.app.FragmentActivity
import app.cart.handler.RequestDispatcher
import app.home.HomePresenterFlatMapAction
import app.home.HomePresenterViewAction
import app.home.HomeViewCallback
import android.location.Location
import app.callbacks4.RequestDispatcher as CityStatusDispatcher
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.prefs.Prefs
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

    /** Asks the server whether the user is now in another city than at the past location the prefs keep (app/cityStatus). */
    fun fetchCityStatus() {
        val past = Location("").apply {
            // The past location is stored as strings. A missing or unparsable value becomes 0.0,
            // so with nothing stored the server is asked about 0,0.
            latitude = Prefs.getString("PREF_PAST_LOC_LAT", "0")?.toDoubleOrNull() ?: 0.0
            longitude = Prefs.getString("PREF_PAST_LOC_LNG", "0")?.toDoubleOrNull() ?: 0.0
        }
        // The token single reads the token only when subscribed, so the header carries the token
        // current at this call.
        ifViewAttached { view ->
            @Suppress("UNCHECKED_CAST")
            val single = createTokenSingle().flatMap { token ->
                SingleCreate(CityStatusDispatcher(interactor.homeRepository, token, past, disposables, 3) as SingleOnSubscribe<Any?>)
            }.applySchedulers()
            // Failures are only printed, and the view hears only of success. The subscription goes
            // into disposables, when there are any, so it ends with the others.
            single?.subscribe({ HomeViewCallback(view, 1).invoke(it) }, { it.printStackTrace() })?.let { disposables?.add(it) }
        }
    }

    fun fetchServiceStatus() {
        ifViewAttached(HomePresenterViewAction(this, 1))
    }
}
