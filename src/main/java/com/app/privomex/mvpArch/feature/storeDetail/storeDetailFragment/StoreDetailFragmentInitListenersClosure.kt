package com.app.privomex.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.privomex.feature.base.BaseMvpActivity
import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.Util
import com.app.privomex.util.routes.Routes

class StoreDetailFragmentInitListenersClosure(@JvmField val fragment: StoreDetailFragment) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        if (Util.checkInternetConnection(fragment.requireContext())) {
            Routes.openStoreSearch(
                fragment.requireContext(),
                fragment.vendorId,
                fragment.restaurant,
                null
            )
        }
    }
}
