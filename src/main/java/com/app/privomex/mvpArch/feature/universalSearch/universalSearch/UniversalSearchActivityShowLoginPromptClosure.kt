package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.listener.OnDialogClickListener

/** Handles the buttons of the login prompt dialog */
class UniversalSearchActivityShowLoginPromptClosure(private val activity: UniversalSearchActivity)
    : OnDialogClickListener {

    override fun onPosClicked() {
        activity.openMainForFavourites()
    }

    override fun onNegClicked() {}
}
