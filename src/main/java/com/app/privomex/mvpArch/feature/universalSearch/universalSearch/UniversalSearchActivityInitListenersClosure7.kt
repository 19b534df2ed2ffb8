/*
 * Sorts by favourites by setting the shared sort type and reapplying the location sort. It then
 * resets the activity's selections and scrolls the vendor list to its first row.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.LocationPreference

class UniversalSearchActivityInitListenersClosure7(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        LocationPreference.sortByType = SortByType.Favourites
        activity.applyLocationSort()
        // The selections are reset after the favourites sort has been applied.
        activity.resetSelections()
        activity.vendorRecycler!!.scrollToPosition(0)
    }
}
