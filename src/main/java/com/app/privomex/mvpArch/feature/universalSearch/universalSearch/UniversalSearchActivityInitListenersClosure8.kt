package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.LocationPreference

class UniversalSearchActivityInitListenersClosure8(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        LocationPreference.sortByType = null
        activity.applyLocationSort()
        activity.resetSelections()
        activity.vendorRecycler!!.p0(0)
    }
}
