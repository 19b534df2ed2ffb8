/*
 * Builds and shows three kinds of dialog from a context. The first is an alert whose buttons and
 * cancellation go to an OnDialogClickListener. The second is a confirm dialog with one positive
 * callback, and the third lists phone numbers in a RecyclerView and forwards taps by position.
 */
package com.app.foodmandu.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnDialogClickListener
import com.app.foodmandu.model.listener.OnViewClickListener
import com.app.foodmandu.util.callDialog.PhoneListAdapter

object DialogUtil {

    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String,
        positiveText: String,
        negText: String,
        listener: OnDialogClickListener
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ -> listener.onPosClicked() }
            setNegativeButton(negText) { _, _ -> listener.onNegClicked() }
        }.create().apply {
            // Touching outside or pressing back cancels the dialog, and the cancel listener maps
            // that to onNegClicked, so the caller sees the same event as for the negative button.
            setCanceledOnTouchOutside(true)
            setOnCancelListener { listener.onNegClicked() }
            show()
        }
    }

    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String,
        positiveText: String,
        negText: String,
        onPositive: () -> Unit
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ -> onPositive() }
            // A null listener means the negative button only dismisses the dialog, and onPositive
            // never runs.
            setNegativeButton(negText, null)
        }.create().show()
    }

    fun showContactListDialog(
        context: Context,
        numberList: List<String>,
        listener: OnViewClickListener
    ) {
        Dialog(context).apply {
            setContentView(R.layout.dialog_call_us)

            findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The wrapper forwards the tapped position first and then dismisses, so the
                // caller's handler runs while the dialog is still showing.
                adapter = PhoneListAdapter(numberList, object : OnViewClickListener {
                    override fun onClick(position: Int) {
                        listener.onClick(position)
                        dismiss()
                    }
                })
            }

            findViewById<Button>(R.id.btOk)?.setOnClickListener {
                dismiss()
            }

            show()
        }
    }
}
