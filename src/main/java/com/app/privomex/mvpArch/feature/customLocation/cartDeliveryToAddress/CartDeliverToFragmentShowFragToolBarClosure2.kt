/*
 * Handles the toolbar click by calling the fragment's initUI, with no network or state checks
 * here.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.model.listener.OnClickListener

class CartDeliverToFragmentShowFragToolBarClosure2(val fragment: CartDeliverToFragment) : OnClickListener {
    /*get validated and submit address data*/
    override fun onClicked() {
        fragment.initUI()
    }

}
