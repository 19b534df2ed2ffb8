package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.listener.OnClickListener

class UniversalSearchActivityInitClickListenerClosure(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.closeSortTools()
    }
}
