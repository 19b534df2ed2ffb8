package com.app.privomex.mvpArch.feature.storeDetail

import com.app.privomex.feature.base.BaseMvpActivity
import com.app.privomex.model.listener.OnClickListener

class StoreDetailActivityInitListenersClosure(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        activity.onBackPressed()
    }
}
