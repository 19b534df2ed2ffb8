package com.app.foodmandu.util

import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.R

/** Gives an alert's confirm and cancel buttons the app's colours. */
fun SweetAlertDialog.styleButtons() {
    setConfirmButtonBackgroundColor(context.getColor(R.color.colorPrimary))
    setCancelButtonBackgroundColor(context.getColor(android.R.color.darker_gray))
}
