/*
 * On click, closes the sort tools, copies the vendor-item switch state into vendorOnlyMode and
 * reruns the search.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.OnClickListener

class UniversalSearchActivityInitClickListenerClosure2(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.closeSortTools()
        // The mode is copied before performSearch so the new search sees the switch's current
        // state.
        activity.vendorOnlyMode = activity.vendorItemSwitch!!.isChecked
        activity.performSearch(true)
    }
}
