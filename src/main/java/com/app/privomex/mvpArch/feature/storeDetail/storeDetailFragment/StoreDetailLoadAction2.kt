/*
 * Starts a store-detail load when the view reports itself online, and does nothing otherwise. A
 * context Single is flat-mapped through an adapter that gets a token and hands it to the loader.
 * Success goes to the view updater, and failure goes to the result consumer, which shows the
 * error. The observer is registered with the presenter's disposables, so it is disposed along with
 * them.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailLoader
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import kotlin.jvm.internal.Ref

class StoreDetailLoadAction2(
    private val presenter: StoreDetailRevampFragmentPresenter,
    private val storeId: String,
    private val locationLat: Double,
    private val locationLng: Double,
    private val categoryId: ArrayList<Int>
) : MvpBasePresenter.ViewAction<StoreDetailRevampFragmentView> {

    override fun run(view: StoreDetailRevampFragmentView) {
        // This holder starts as an empty string and is handed to the loader, so the loader works
        // on this shared slot rather than on a copied string.
        val restaurantStatus = Ref.ObjectRef<String>()
        restaurantStatus.element = ""
        // Login state is read once before subscribing, so the updater gets the state at the time
        // of the load.
        val isLoggedIn = Util.isLoggedIn()
        if (view.isOnline()) {
            val single = SingleFlatMap(
                presenter.createContextSingle(),
                StoreDetailRxAdapter(StoreDetailLoader(restaurantStatus, presenter, storeId, locationLat, locationLng, categoryId, 1), 16)
            ).applySchedulers()
            if (single != null) {
                val observer = ConsumerSingleObserver(
                    StoreDetailRxAdapter(StoreDetailViewUpdater(view, isLoggedIn, 3), 21),
                    StoreDetailRxAdapter(StoreDetailResultConsumer(view, 11), 22)
                )
                single.subscribe(observer)
                presenter.disposables?.add(observer)
            }
        }
    }
}
