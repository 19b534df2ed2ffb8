/*
 * Click handler that hands the fragment's presenter, if there is one, a dispatch callback with
 * code 26, which runs only while a view is attached.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailRevampFragmentInitListenersClosure3(private val fragment: StoreDetailRevampFragment) :
    OnClickListener {

    override fun onClicked() {
        fragment.presenter?.let { presenter ->
            presenter.ifViewAttached(DispatchCallback(presenter, 26))
        }
    }
}
