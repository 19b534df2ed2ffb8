/*
 * Clears the address-confirmed flag and sets the sort type to vendors, then reapplies the location
 * sort and scrolls the vendor list to the top.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.LocationPreference

class UniversalSearchActivityInitListenersClosure5(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        // Both preference fields are set before applyLocationSort runs, so it sees the address as
        // unconfirmed.
        LocationPreference.isAddressConfirmed = false
        LocationPreference.sortByType = SortByType.Vendors
        activity.applyLocationSort()
        activity.vendorRecycler!!.scrollToPosition(0)
    }
}
