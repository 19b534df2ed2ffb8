/*
 * Click handler that sets the shared session-expired flag, then opens store search for the
 * activity's vendor and restaurant only when an internet connection check passes.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes

class StoreDetailActivityInitListenersClosure2(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        if (Util.checkInternetConnection(activity))
            Routes.openStoreSearch(activity, activity.vendorId, activity.restaurant, null)
    }
}
