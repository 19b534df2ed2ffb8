/*
 * Keeps one shared, untitled, non-cancelable progress dialog in a companion field. Construction
 * builds it only if none exists and the activity isn't finishing, and dismissDialog closes it and
 * nulls the field so a later construction builds a new one.
 */
package com.app.foodmandu.util.progresswheel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.app.foodmandu.R

class ProgressDialog(val context: Context) {

    companion object {
        var dialog: Dialog? = null
        fun dismissDialog() {
            // A dialog built but never shown is neither dismissed nor cleared from the field.
            if (dialog?.isShowing == true) {
                try {
                    dialog!!.dismiss()
                } catch (e: IllegalArgumentException) {
                    dialog = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                dialog = null
            }
        }
    }

    init {
        // The context must be an Activity, or this cast throws ClassCastException.
        if (!(context as Activity).isFinishing && dialog == null) {
            dialog = Dialog(context, R.style.AppTheme)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.custom_progress_dialog)
            dialog!!.window?.setBackgroundDrawable(
                ColorDrawable(context.getColor(R.color.app_transparent))
            )
            dialog!!.setCancelable(false)
        }
    }
}
