package com.app.privomex.mvpArch.feature.universalSearch.host

import com.app.privomex.model.listener.OnDialogClickListener

class HostActivityShowLoginPromptClosure(val activity: HostActivity):OnDialogClickListener {
    override fun onNegClicked() {

    }

    override fun onPosClicked() {
        activity.openMainTabFavorites()
    }
}
