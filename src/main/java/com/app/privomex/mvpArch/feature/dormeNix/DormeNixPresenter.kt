package com.app.foodmandu.mvpArch.feature.dormeNix

import android.content.Context
import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.feature.shared.base.BasePresenter

class DormeNixPresenter : BasePresenter<DormeNixView>() {

    val interactor: DormeNixInteractor = DormeNixInteractor()

    // Loads the ratings of the given restaurant once a view is attached
    fun fetchDormeNix(context: Context, restaurantId: String?) {
        ifViewAttached(SingleSubscriptionAction(context, 16, this, restaurantId))
    }

}
