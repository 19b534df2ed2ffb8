package com.app.foodmandu.feature.predictAndWin

// Told how sending a prediction ended: the message to show and whether it was taken.
interface OnTeamSelectedCallback {
    val activity: LanlaToActivity

    fun showMessage(message: String?, isSuccess: Boolean)
}
