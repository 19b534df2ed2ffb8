/*
 * Click handler that sets the base activity's session-expired flag and then runs the store detail
 * screen's back navigation.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailActivityInitListenersClosure(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        activity.onBackPressed()
    }
}
