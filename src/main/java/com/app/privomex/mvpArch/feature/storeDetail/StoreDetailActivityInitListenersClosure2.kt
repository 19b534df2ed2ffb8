package com.app.privomex.mvpArch.feature.storeDetail

import com.app.privomex.feature.base.BaseMvpActivity
import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.Util
import com.app.privomex.util.routes.Routes

class StoreDetailActivityInitListenersClosure2(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        if (Util.checkInternetConnection(activity))
            Routes.openStoreSearch(activity, activity.vendorId, activity.restaurant, null)
    }
}
