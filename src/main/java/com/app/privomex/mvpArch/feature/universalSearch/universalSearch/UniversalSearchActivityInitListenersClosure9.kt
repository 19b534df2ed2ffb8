/*
 * Marks the address confirmed, selects the vendor sort, reapplies it and scrolls the vendor list
 * to the top; the flag is set to true here.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.LocationPreference

class UniversalSearchActivityInitListenersClosure9(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        LocationPreference.isAddressConfirmed = true
        LocationPreference.sortByType = SortByType.Vendors
        activity.applyLocationSort()
        activity.vendorRecycler!!.scrollToPosition(0)
    }
}
