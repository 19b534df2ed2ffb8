package com.app.foodmandu.feature.predictAndWin

import app.lanlato.LanlaToNavHandler
import com.app.foodmandu.util.Util

// A prediction taken closes the screen as a success, one refused as a failure, once the dialog is closed.
class LanlaToActivityOnTeamSelectedClosure(override val activity: LanlaToActivity) : OnTeamSelectedCallback {

    override fun showMessage(message: String?, isSuccess: Boolean) {
        Util.dismissProgress()
        if (isSuccess) {
            Util.showSuccessDialogWithCallback(activity, message, LanlaToNavHandler(activity, 1))
        } else {
            Util.showFailedDialogWithOkay(activity, message, LanlaToNavHandler(activity, 2))
        }
    }
}
