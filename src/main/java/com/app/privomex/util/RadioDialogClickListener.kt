/*
 * Handles the confirm click of a cancel-order dialog: with no radio option checked it shows the
 * error text; otherwise it checks the reason, dismisses the dialog and passes the checked radio id
 * and the trimmed reason to the OnCancelOrderClickListener.
 */
package com.app.foodmandu.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnCancelOrderClickListener

class RadioDialogClickListener(
    private val radioGroup: RadioGroup, private val error: TextView,
    private val ruleForInput: IntArray, private val reasonInput: EditText,
    private val context: Context, private val dialog: Dialog,
    private val clickListener: OnCancelOrderClickListener,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (radioGroup.checkedRadioButtonId == View.NO_ID) {
            error.visibility = View.VISIBLE
        } else {
            // Only the first element is read; any value other than 1 makes the reason optional, so
            // an empty string can be passed on.
            if (ruleForInput[0] == 1)
                // Trimming drops every leading and trailing character up to a space, control
                // characters included, so a reason of only spaces or newlines is rejected.
                if (reasonInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                    reasonInput.error = context.getString(R.string.invalid_input_entered)
                } else {
                    dialog.dismiss()
                    clickListener.onClick(
                        radioGroup.checkedRadioButtonId,
                        reasonInput.text.toString().trim { it <= ' ' }
                    )
                }
            else {
                dialog.dismiss()
                clickListener.onClick(
                    radioGroup.checkedRadioButtonId,
                    reasonInput.text.toString().trim { it <= ' ' }
                )
            }
        }
    }
}
