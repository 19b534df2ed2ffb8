/*
 * On click, copies the vendor-item switch's checked state into vendorOnlyMode, without closing the
 * sort tools or searching again.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.OnClickListener

class UniversalSearchActivityInitClickListenerClosure3(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.vendorOnlyMode = activity.vendorItemSwitch!!.isChecked
    }
}
