/*
 * Presenter for the main bottom-navigation screen: each method runs only while a MainActivityView
 * is attached, starts one Rx request and keeps its subscription in the base class's disposables.
 * Inbox requests run on the io scheduler and report back on the main thread.
 */
package com.app.foodmandu.feature.bottomNav

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor
import app.main.MainViewFunction
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class MainActivityPresenter : BasePresenter<MainActivityView>() {

    val mainActivityInteractor = MainActivityInteractor()
    val homeInteractor = HomeInteractor()
    val notificationInteractor = NotificationInteractor()
    var isFlagged: Boolean = false

    /**
     * Fire-and-forget: success is ignored and an error is only printed, so a failed log never
     * reaches the view.
     */
    fun submitLogAction(action: LogAction) {
        ifViewAttached {
            // what a notification or link opened, logged with the user's token (General/logAction); nobody waits for the answer
            createContextSingle().flatMap { context -> app.network.async.SqliteHelperFactory.withToken(context) { token -> app.cart.handler.ResponseHandlerLambda(this, action, 10)(token) } }
                .applySchedulers()?.subscribe({ }, { it.printStackTrace() })?.let { disposables?.add(it) }
        }
    }

    /** Loads the first page of the user's inbox for the notification tab and its badge. */
    fun getUserNotifications() {
        ifViewAttached { view ->
            val disposables = disposables ?: return@ifViewAttached
            // Authorization value: token type and access token joined by one space, read fresh on
            // every call.
            val token = Util.getTokenType() + " " + Util.getAccessToken()
            disposables.add(
                notificationInteractor.fetchNotifications("20", 1, 0, token, disposables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.showNotifications(it) }, { view.showError() })
            )
        }
    }

    /** The stored store settings (App/Info): they decide the bottom navigation's tabs. */
    fun fetchStoreConfig() {
        // Success and failure both go through MainViewFunction with the same view but different
        // integer arguments; nothing is subscribed if applySchedulers yields null.
        ifViewAttached { view ->
            homeInteractor.createHomeSingle().applySchedulers()
                ?.subscribe({ MainViewFunction(view, 3)(it) }, { MainViewFunction(view, 4)(it) })
                ?.let { disposables?.add(it) }
        }
    }

    /** A new push arrived ("MyData" broadcast): refresh the inbox, then the badges. */
    fun fetchNotices(activity: MainActivity) {
        ifViewAttached { view ->
            val disposables = disposables ?: return@ifViewAttached
            val token = Util.getTokenType() + " " + Util.getAccessToken()
            disposables.add(
                notificationInteractor.fetchNotifications("20", 1, 0, token, disposables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.onNoticesFetched() }, { view.onNoticesFetched() })
            )
        }
    }
}
