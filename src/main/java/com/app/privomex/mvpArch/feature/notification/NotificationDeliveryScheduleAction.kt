/*
 * Builds a Single that fetches the user's token and asks the app-info endpoint with it. On success
 * it picks a parsing closure by kind and feeds that closure the result of the schedule database's
 * createDeliverySingle. The database step starts from inside the first request's success callback,
 * so the two run one after the other. Only the outer request is added to the presenter's
 * disposables.
 */
package com.app.foodmandu.mvpArch.feature.notification

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationPresenterParseDeliveryScheduleClosure
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationPresenterParseDeliveryScheduleClosure
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationPresenterParseDeliveryScheduleClosure
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationPresenterParseDeliveryScheduleClosure
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

// Once a notification list is shown, the app info is read again with the user's token (fetched with the
// list's context) and the
// delivery schedules it names are stored anew, by the closure of the list's presenter
// (kind 18 all, 19 general, 20 offers, 21 order notifications).
class NotificationDeliveryScheduleAction(val presenter: BasePresenter<*>, val context: Context, val kind: Int) :
    MvpBasePresenter.ViewAction<MvpView> {

    override fun run(view: MvpView) {
        val api = AppInfoRepository().httpApi
        val single = SingleCreate(SqliteHelperFactory(context))
            .flatMap { token -> api.getAppInfo(token as String) }
            .applySchedulers() ?: return
        val observer = ConsumerSingleObserver<Response<AppInfoResponse>>({ response ->
            val items = response.body()?.deliverySchedule
            // Without a body or a deliverySchedule list, the database is not touched.
            if (items != null) {
                val manager = DeliveryScheduleDbManager()
                // Any kind other than 18, 19 or 20 uses the order closure, so 21 and unknown kinds
                // behave alike; the offers and order closures get a fresh mutable copy of the
                // list.
                val closure = when (kind) {
                    18 -> AllNotificationPresenterParseDeliveryScheduleClosure(items, manager)
                    19 -> GeneralNotificationPresenterParseDeliveryScheduleClosure(items, manager)
                    20 -> OffersNotificationPresenterParseDeliveryScheduleClosure(items.toMutableList(), manager)
                    else -> OrderNotificationPresenterParseDeliveryScheduleClosure(items.toMutableList(), manager)
                }
                // The database work runs on the io scheduler, and its result reaches the closure
                // on the main thread.
                manager.createDeliverySingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(closure)
            }
        }, { error -> error.printStackTrace() })
        single.subscribe(observer)
        presenter.disposables?.add(observer)
    }
}
