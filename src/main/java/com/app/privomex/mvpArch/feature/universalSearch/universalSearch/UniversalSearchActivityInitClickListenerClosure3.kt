package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.listener.OnClickListener

class UniversalSearchActivityInitClickListenerClosure3(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.vendorOnlyMode = activity.vendorItemSwitch!!.isChecked
    }
}
