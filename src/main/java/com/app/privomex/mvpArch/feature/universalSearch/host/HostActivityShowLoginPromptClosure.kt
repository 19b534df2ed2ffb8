/*
 * Dialog listener whose positive button opens the favorites tab through the activity; the negative
 * button does nothing.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.model.listener.OnDialogClickListener

class HostActivityShowLoginPromptClosure(val activity: HostActivity):OnDialogClickListener {
    override fun onNegClicked() {

    }

    override fun onPosClicked() {
        activity.openMainTabFavorites()
    }
}
