package com.app.foodmandu.util

import android.content.Context
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.R

/** Gives an alert's confirm and cancel buttons the app's colours. */
fun SweetAlertDialog.styleButtons() {
    // Both colours are read from the dialog's own context.
    setConfirmButtonBackgroundColor(context.getColor(R.color.colorPrimary))
    setCancelButtonBackgroundColor(context.getColor(android.R.color.darker_gray))
}

/** The "Confirm Logout" question with its buttons styled; the caller sets what confirming does. */
fun logoutConfirmation(context: Context?): SweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).apply {
    setTitleText("Confirm Logout")
    setContentText("Are you sure you want to log out?")
    setCancelText("No")
    setConfirmText("Log out")
    // Without this, only the confirm button shows and the "No" text is never seen.
    showCancelButton(true)
    styleButtons()
}
