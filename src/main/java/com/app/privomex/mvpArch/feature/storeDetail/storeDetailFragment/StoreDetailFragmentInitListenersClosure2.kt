/*
 * On click, runs StoreDetailLoadAction with id 0 through ifViewAttached.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailFragmentInitListenersClosure2(@JvmField val fragment: StoreDetailFragment) : OnClickListener {
    override fun onClicked() {
        // If the presenter is null, nothing happens. A presenter of another type throws.
        val presenter = fragment.presenter as StoreDetailFragmentPresenter?
        presenter?.ifViewAttached(StoreDetailLoadAction(presenter, 0))
    }
}
