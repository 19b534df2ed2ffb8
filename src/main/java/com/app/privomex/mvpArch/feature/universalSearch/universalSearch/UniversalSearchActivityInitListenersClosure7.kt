package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.enums.SortByType
import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.LocationPreference

class UniversalSearchActivityInitListenersClosure7(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        LocationPreference.sortByType = SortByType.Favourites
        activity.applyLocationSort()
        activity.resetSelections()
        activity.vendorRecycler!!.p0(0)
    }
}
