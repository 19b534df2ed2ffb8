/*
 * Handles the toolbar click by passing it to the host activity's back press, doing nothing without
 * an activity.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.model.listener.OnClickListener

class CartDeliverToFragmentShowFragToolBarClosure(val fragment: CartDeliverToFragment) : OnClickListener {
    override fun onClicked() {
        fragment.activity?.onBackPressed()
    }

}
