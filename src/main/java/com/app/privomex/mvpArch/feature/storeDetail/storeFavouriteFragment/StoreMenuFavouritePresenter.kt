/*
 * Presenter for the favourite menu view: it creates its interactor when a view attaches and
 * disposes its held disposables when the view detaches. Call attachView before using interactor,
 * because interactor starts as null.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor

@StabilityInferred(parameters = 1)
class StoreMenuFavouritePresenter : BasePresenter<StoreMenuFavouriteView>() {
    var interactor: StoreDetailInteractor? = null
    override fun attachView(view: StoreMenuFavouriteView) {
        super.attachView(view)
        // Each attach creates a new interactor and replaces any earlier one.
        interactor = StoreDetailInteractor()
    }
    override fun detachView() {
        super.detachView()
        // This runs after the base detach. The ?. call skips disposal when disposables is null.
        disposables?.dispose()
    }
}
