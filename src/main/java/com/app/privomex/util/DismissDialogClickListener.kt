/*
 * Dismisses the dialog it was given on every click of the view it is set on.
 */
package com.app.foodmandu.util

import android.app.Dialog
import android.view.View

/** Closes [dialog] on a click. */
class DismissDialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
