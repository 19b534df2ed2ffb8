/*
 * Shows a cancelable bottom sheet for adding a delivery address. It opens fully expanded and uses
 * the theme returned by getTheme. The view binding is inflated in onCreateView and then used in
 * onViewCreated to wire the close icon, which dismisses the sheet and hides the keyboard. The
 * keyboard is also hidden when the fragment is destroyed.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryAddressBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetAddDeliveryAddressBinding
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.hideKeyboard
import com.app.foodmandu.util.extensions.setClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeliveryAddressBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated; reading it before inflation throws
     * because it is lateinit.
     */
    lateinit var bind: BottomSheetAddDeliveryAddressBinding

    override fun getTheme(): Int {
        return R.style.Theme_Privomex
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Puts the dialog's behavior in the expanded state, so the sheet opens at full height
        // rather than at the peek height.
        bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bind = BottomSheetAddDeliveryAddressBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        // Called before super.onDestroy, so the fragment is still attached when the keyboard is
        // hidden.
        hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.closeIcon.setClickListener(object : OnClickListener {
            override fun onClicked() {
                this@DeliveryAddressBottomSheetFragment.dismiss()
                this@DeliveryAddressBottomSheetFragment.hideKeyboard()
            }
        })

        bind.addAddressButton.setClickListener(object : OnClickListener {
            override fun onClicked() {
            }

        })


    }
}
