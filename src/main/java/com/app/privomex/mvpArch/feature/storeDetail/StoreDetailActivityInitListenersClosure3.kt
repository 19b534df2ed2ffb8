/*
 * Click handler that runs the same load action the presenter's getSubCategories issues, and does
 * nothing when the activity has no presenter.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailActivityInitListenersClosure3(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        val presenter = activity.presenter as StoreDetailPresenter?
        presenter?.ifViewAttached(StoreDetailLoadAction(presenter, 0))
    }
}
