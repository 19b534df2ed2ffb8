/*
 * Builds and shows the order cancellation dialog. Each cancel option from the fragment's
 * cancelOrder becomes a radio button. The confirm button, radio group and close area each get a
 * listener from the util package. The confirm listener passes the chosen reason on to a
 * CancelReasonClickListener bound to the fragment.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.app.Dialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.CancelOptionCheckedListener
import com.app.foodmandu.util.DismissDialogClickListener
import com.app.foodmandu.util.RadioDialogClickListener

class OrderHistoryDetailNewFragmentInitClickListenersClosure3(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        val context = fragment.requireContext()
        // A null cancelOrder or option list gives an empty list, so the dialog shows with no radio
        // buttons.
        val cancelOptionsList =
            fragment.cancelOrder?.cancelOptionsList ?: emptyList()
        val clickListener = CancelReasonClickListener(fragment)
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_cancel_view)
        if (dialog.window != null) {
            // Stretches the dialog to the full screen width and lets its height follow the
            // content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Each view must exist in dialog_cancel_view; a missing id throws here before the dialog
        // is shown.
        val confirmButton = dialog.findViewById<Button>(R.id.btn_confirm)!!
        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group)!!
        val reasonInput = dialog.findViewById<EditText>(R.id.cancel_reason)!!
        val closeLayout = dialog.findViewById<FrameLayout>(R.id.close_layout)!!
        val errorText = dialog.findViewById<TextView>(R.id.tv_error)!!
        // A one-element array shared by the confirm and checked-change listeners, so a value one
        // writes is visible to the other.
        val optionModes = IntArray(1)

        confirmButton.setOnClickListener(
            RadioDialogClickListener(
                radioGroup,
                errorText,
                optionModes,
                reasonInput,
                context,
                dialog,
                clickListener
            )
        )
        // Runs on each selection change and gets the shared array and the error text view.
        radioGroup.setOnCheckedChangeListener(
            CancelOptionCheckedListener(
                errorText,
                optionModes
            )
        )
        // Tapping the close area dismisses the dialog.
        closeLayout.setOnClickListener(
            DismissDialogClickListener(
                dialog,
                1
            )
        )

        // Buttons are added in list order, so the dialog shows the options in the order the server
        // list gives them.
        for (i in cancelOptionsList.indices) {
            val radioButton =
                RadioButton(context)
            radioButton.setButtonDrawable(
                AppCompatResources.getDrawable(context, R.drawable.order_cancel_selector)
            )
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            radioButton.setPadding(16, 16, 16, 16)
            // Using the option's id as the view id lets the radio group's checked id name the
            // chosen option directly; a null entry throws here.
            radioButton.id = cancelOptionsList[i]!!.id
            radioButton.text = cancelOptionsList[i]!!.title
            radioButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            radioGroup.addView(radioButton)
        }
        // Shown only after all buttons are added, so the dialog opens with its full option list.
        dialog.show()
    }

}
