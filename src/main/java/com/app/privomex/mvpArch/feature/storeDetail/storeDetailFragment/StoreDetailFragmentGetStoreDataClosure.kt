/*
 * When a finish callback fires, asks the fragment's presenter to run a vendor-type check using the
 * fragment's store id and coordinates. The check runs only while a view is attached.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.singlefactory.VendorTypeCheckAction
import com.app.foodmandu.model.listener.FinishListener

class StoreDetailFragmentGetStoreDataClosure(@JvmField val fragment: StoreDetailFragment) : FinishListener {
    override fun onFinish() {
        // A non-null cast, so it throws if the presenter is missing or of another type.
        val presenter = fragment.presenter as StoreDetailFragmentPresenter
        presenter.ifViewAttached(
            VendorTypeCheckAction(
                presenter,
                fragment.storeId,
                fragment.latitude,
                fragment.longitude,
                1
            )
        )
    }
}
