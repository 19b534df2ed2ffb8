package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.listener.OnClickListener

class UniversalSearchActivityInitListenersClosure2(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        UniversalSearchActivity.toggleHighlight(activity)
    }
}
