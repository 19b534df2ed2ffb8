package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.app.Activity
import app.cart.actions.SwitchFunction
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Single

// A view action on a presenter and one value, by kind:
// 7 the legacy store page stores the App/Info settings (presenter, context),
// 8 the legacy store page shows the vendor's timings (presenter, vendor id),
// 10 the universal search stores the App/Info store settings (presenter, activity).
class StoreAppInfoViewAction(private val presenter: BasePresenter<*>, private val value: Any?, private val kind: Int) :
    MvpBasePresenter.ViewAction<MvpView> {
    override fun run(view: MvpView) {
        // Without a disposable container nothing is started.
        val disposables = presenter.disposables ?: return
        // Any kind other than 7 or 8 takes the last branch, and the presenter must then be a
        // UniversalSearchPresenter.
        val disposable = when (kind) {
            7 -> (presenter as StoreDetailFragmentPresenter).homeInteractor.fetchAppInfo(Util.getAccessToken(), disposables)
                .applySchedulers()?.subscribe({ SwitchFunction(value, presenter, 28)(it) }, { it.printStackTrace() })
            // The user's token is read through the context before the timings call; success goes
            // to StoreDetailViewAction 10, failure to 11.
            8 -> presenter.createContextSingle()
                .flatMap { SqliteHelperFactory.withToken(it) { token -> SwitchFunction(presenter, value, 27)(token) } }
                .applySchedulers()?.subscribe(
                    { StoreDetailViewAction(view as StoreDetailFragmentView, 10)(it) },
                    { StoreDetailViewAction(view as StoreDetailFragmentView, 11)(it) })
            else -> (presenter as UniversalSearchPresenter).homeInteractor.fetchAppInfo(Util.getAccessToken(), disposables)
                .applySchedulers()?.subscribe({ StoreDetailEmitterRelay(value as Activity, presenter, 4)(it) }, { it.printStackTrace() })
        }
        // applySchedulers may give null, and then there is nothing to keep.
        disposable?.let { disposables.add(it) }
    }
}
