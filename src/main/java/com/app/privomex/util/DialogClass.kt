/*
 * Handles clicks and dismiss events for a dialog held in a mutable field. The add view and the
 * close-type views both dismiss it, and each dismissal reports position 0 to the optional
 * listener.
 */
package com.app.foodmandu.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnItemClickListener

// dialogs
class DialogClass(val context: Context, val itemClickListener: OnItemClickListener?) : View.OnClickListener, DialogInterface.OnDismissListener {

    var dialog: AlertDialog? = null

    var inflater: LayoutInflater? = null
    var anchorView: View? = null


    /**
     * Dismiss Dialog
     */
    private fun dismissDialog() {
        dialog?.let {
            it.dismiss()
        }
    }


    /**
     * When this object is registered as the dialog's dismiss listener, this calls onClick(0) on
     * every dismissal, whether it came from a button or from any other route.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        itemClickListener?.onClick(0)

    }


    interface OnShareClickListener

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_add -> {
                dismissDialog()
            }
            R.id.iv_dialog_cross, R.id.tv_cancel, R.id.btn_close -> dismissDialog()
        }
    }

    companion object

}
