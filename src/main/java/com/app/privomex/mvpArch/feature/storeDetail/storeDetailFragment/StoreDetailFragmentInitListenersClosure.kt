/*
 * Click handler that opens store search for the fragment's store id and restaurant.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes

class StoreDetailFragmentInitListenersClosure(@JvmField val fragment: StoreDetailFragment) : OnClickListener {
    override fun onClicked() {
        // Set before the connectivity check, so the flag becomes true even when there is no
        // connection and no navigation happens.
        BaseMvpActivity.sessionExpired = true
        if (Util.checkInternetConnection(fragment.requireContext())) {
            Routes.openStoreSearch(
                fragment.requireContext(),
                fragment.storeId,
                fragment.restaurant,
                null
            )
        }
    }
}
