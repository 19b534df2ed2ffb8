package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.enums.SortByType
import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.LocationPreference

class UniversalSearchActivityInitListenersClosure9(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        LocationPreference.isAddressConfirmed = true
        LocationPreference.sortByType = SortByType.Vendors
        activity.applyLocationSort()
        activity.vendorRecycler!!.p0(0)
    }
}
