/*
 * Shows an order-confirmation bottom sheet whose content comes from its constructor arguments. The
 * payment method picks the confirm button's label, and showRemarks decides whether the remarks
 * text and a yes/no choice appear. Tapping yes or no stores the pick in selectedOption and swaps
 * the two backgrounds. Confirm then passes the pick and the note field's text to the
 * CartCheckoutCallback2 and closes the sheet. When remarks are hidden, no pick is needed and false
 * is sent.
 */
package com.app.foodmandu.mvpArch.feature.cart.orderSummaryBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.cart.actions.CartCheckoutCallback2
import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetOrderSummaryBinding
import com.app.foodmandu.util.extensions.bindClick
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.hideKeyboard
import com.app.foodmandu.util.extensions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderSummaryBottomSheetFragment(private val paymentMethod : String?,private val showRemarks:Boolean?,private val remarksText:String?, private val onConfirm: CartCheckoutCallback2) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, and every listener reads it through safe calls; the !! in
     * onCreateView relies on inflate having just set it.
     */
    private var binding: BottomSheetOrderSummaryBinding? = null
    /**
     * Stays null until yes or no is tapped; while remarks are shown, a null value makes confirm
     * show the selection error instead of placing the order.
     */
    private var selectedOption: Boolean? = null

    override fun getTheme(): Int  = 2132082702

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetOrderSummaryBinding.inflate(inflater,container,false)

            return binding!!.root
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The match ignores case, and a null method falls to the else branch: "esewa" gets the
        // first label, while null or "CASH" gets the second.
        if(paymentMethod?.equals("MELDEREL",ignoreCase = true)==true || paymentMethod?.equals("ESEWA",ignoreCase = true)==true ||
            paymentMethod?.equals("IMEPAY",ignoreCase = true)==true||paymentMethod?.equals("CONNECTIPS",ignoreCase = true)==true||paymentMethod?.equals("CSNICA",ignoreCase = true)==true||
            paymentMethod?.equals("NABIL",ignoreCase = true)==true){
                binding?.confirmButton?.text = requireContext().getString(2132018262)
        }else{
            binding?.confirmButton?.text = requireContext().getString(2132018076)
        }

        if(showRemarks == true){
            binding?.remarksTextView.show()
            binding?.remarksLayout.show()
            binding?.remarksTextView?.text = remarksText
        }else{
            binding?.remarksTextView.hide()
            binding?.remarksLayout.hide()
        }



        //close bottomSheet
        binding?.let { it.closeImageView.bindClick {
            dismiss()
            hideKeyboard()
        }
        }


        //select no option
        binding?.let { it.noOption.bindClick {
            // Clears any error left by an earlier confirm that had no pick.
            binding?.selectionErrorLayout.hide()
            binding?.noOption?.setBackground(requireContext().getDrawable(R.drawable.bg_option_selected))
            binding?.yesOption?.setBackground(requireContext().getDrawable(R.drawable.bg_option_unselected))
            selectedOption = false
           }
        }


        //select yes option
        binding?.let { it.yesOption.bindClick {
            binding?.selectionErrorLayout.hide()
            binding?.yesOption?.setBackground(requireContext().getDrawable(R.drawable.bg_option_selected))
            binding?.noOption?.setBackground(requireContext().getDrawable(R.drawable.bg_option_unselected))
            selectedOption =true
        }
        }

        //confirm and place order
        binding?.let { it.confirmButton.bindClick {
            // Three cases: with remarks hidden, false is sent whatever was picked; with remarks
            // shown and no pick, the error appears and the sheet stays open; otherwise the stored
            // pick is sent.
            if(showRemarks != true){
                onConfirm.invoke(false, binding?.noteEditText?.text?.toString())
                dismiss()
                hideKeyboard()
            }else if(selectedOption == null){
                binding?.selectionErrorLayout.show()
            }else{
                binding?.selectionErrorLayout.hide()
                onConfirm.invoke(selectedOption, binding?.noteEditText?.text?.toString())
                dismiss()
                hideKeyboard()
            }

        }
        }
    }
}
