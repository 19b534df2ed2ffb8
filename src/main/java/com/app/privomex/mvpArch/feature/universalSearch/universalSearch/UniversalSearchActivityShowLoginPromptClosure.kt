package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.OnDialogClickListener

/** Handles the buttons of the login prompt dialog */
class UniversalSearchActivityShowLoginPromptClosure(private val activity: UniversalSearchActivity)
    : OnDialogClickListener {

    override fun onPosClicked() {
        activity.openMainForFavourites()
    }

    override fun onNegClicked() {}
}
