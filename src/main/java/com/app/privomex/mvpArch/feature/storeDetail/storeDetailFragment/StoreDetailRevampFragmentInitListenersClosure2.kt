/*
 * Click handler that marks the shared session as expired and then asks the fragment to open a
 * keyword route with no argument.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailRevampFragmentInitListenersClosure2(private val fragment: StoreDetailRevampFragment) :
    OnClickListener {

    override fun onClicked() {
        // The static flag is set before the route opens, so anything the route starts already sees
        // it as true.
        BaseMvpActivity.sessionExpired = true
        fragment.openKeywordRoute(null)
    }
}
