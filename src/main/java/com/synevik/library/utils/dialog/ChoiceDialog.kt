/*
 * Builds a plain dialog in code: a vertical column holding a message and two text rows used as
 * buttons, confirm above cancel. Both rows get the same listener class, told apart by the index it
 * is given. Cancelling the dialog goes to a separate cancel listener. onConfirm is a public field
 * that a caller sets after construction.
 */
package com.synevik.library.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import chooseDialog.ChoiceDialogCancelListener
import chooseDialog.ChoiceDialogClickListener

/** A dialog asking [message] with a confirm button (runs [onConfirm], then closes) and a cancel button. */
class ChoiceDialog(
    context: Context,
    message: CharSequence?,
    confirmText: CharSequence,
    cancelText: CharSequence,
) : Dialog(context) {

    @JvmField
    var onConfirm: (() -> Unit)? = null

    init {
        // This is 16 dp in pixels, for example 32 px at density 2.0. It pads the whole column and
        // the top and bottom of each button row.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply { text = message })
        content.addView(button(confirmText, padding).apply { setOnClickListener(ChoiceDialogClickListener(this@ChoiceDialog, 0)) })
        content.addView(button(cancelText, padding).apply { setOnClickListener(ChoiceDialogClickListener(this@ChoiceDialog, 1)) })
        setContentView(content)
        setOnCancelListener(ChoiceDialogCancelListener())
    }

    private fun button(label: CharSequence, padding: Int) = TextView(context).apply {
        text = label
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, padding, 0, padding)
    }
}
