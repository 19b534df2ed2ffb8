/*
 * Handles a click by showing a no-internet dialog and stopping when offline. Otherwise it copies
 * the saved address's location into the fragment and opens the direction map.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.Util

class CartDeliverToFragmentInitListenersClosure2(val fragment: CartDeliverToFragment) : OnClickListener {
/*open direction map listener*/
    override fun onClicked() {
        if (!Util.isNetworkConnected(fragment.context)) {
            Util.showNoInternetDialog(fragment.context)
            return
        }
        // With no addressDetail, userLocation keeps whatever value it already had.
        if (fragment.addressDetail != null) {
            fragment.userLocation = fragment.addressDetail?.userLocationData
        }
        fragment.openDirectionMap()
    }
}
