/*
 * Shows a bottom sheet where the user types a voucher code and passes it back through
 * voucherCallback. The binding is created in onCreateView and read by the click handlers set in
 * onViewCreated. Only the apply button reports a code; the close icon just dismisses.
 */
package com.app.foodmandu.mvpArch.feature.addVoucherBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentAddVoucherBottomSheetBinding
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.extensions.hideKeyboard
import com.app.foodmandu.util.extensions.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddVoucherBottomSheetFragment(
    private val voucherCallback: (String?) -> Unit
) : BottomSheetDialogFragment()  {

    private var binding: FragmentAddVoucherBottomSheetBinding? = null

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back press and outside taps do nothing, so the close icon and the
        // apply button are the only ways to close the sheet.
        isCancelable = false
        KeyboardUtils(requireActivity()).hideSoftInput(View(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddVoucherBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.closeIcon?.setClickListener {
            dismiss()
            hideKeyboard()
        }

        binding?.applyButton?.setClickListener {
            // Surrounding whitespace is trimmed, so "  ABC10 " arrives as "ABC10". The value is
            // null only when the binding or its text is missing.
            val voucherCode = binding?.voucherInput?.text?.toString()?.trim()
            voucherCallback.invoke(voucherCode)
            dismiss()
            hideKeyboard()
        }
    }
}
