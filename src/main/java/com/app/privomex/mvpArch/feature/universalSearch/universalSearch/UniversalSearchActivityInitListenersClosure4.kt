/*
 * Sets the shared sort type to vendors, has the activity reapply the location sort, then returns
 * the vendor list to its first row.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.LocationPreference

class UniversalSearchActivityInitListenersClosure4(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        // This is written before applyLocationSort so the reapplied sort reads the vendor type.
        LocationPreference.sortByType = SortByType.Vendors
        activity.applyLocationSort()
        activity.vendorRecycler!!.scrollToPosition(0)
    }
}
