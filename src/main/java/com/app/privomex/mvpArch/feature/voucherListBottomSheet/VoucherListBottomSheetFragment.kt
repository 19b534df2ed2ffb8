/*
 * Shows a bottom sheet that cannot be cancelled, where the user either types a voucher code or
 * picks one from a list, and reports the choice through the constructor callbacks. onCreateView
 * stores the binding, and onViewCreated wires the text watcher, buttons and list against it, so
 * that order is required. Typed or picked codes go to onSelect, while the close button and the
 * list's second callback go to onApply; each path then dismisses. A null or empty voucher list
 * shows the empty container instead of the list.
 */
package com.app.foodmandu.mvpArch.feature.voucherListBottomSheet

import android.os.Bundle
import com.app.foodmandu.R
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.databinding.FragmentVoucherListBottomSheetBinding
import com.app.foodmandu.mvpArch.feature.shared.adapter.voucher.VoucherListAdapter
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.onClick
import com.app.foodmandu.util.extensions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VoucherListBottomSheetFragment(private val vouchers: ArrayList<Any>?, val onApply: () -> Unit, val onSelect: (String) -> Unit, private val checkoutCallback: () -> Unit) : BottomSheetDialogFragment(){


    override fun getTheme(): Int = 2132082702

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside taps do not close the sheet, so it closes only
        // through the close button, the apply button or the two list callbacks.
        isCancelable = false
        KeyboardUtils(requireActivity()).hideKeyboardFrom(View(context))
    }


    /**
     * Set in onCreateView and read null-safely by every listener, so a listener that fires without
     * a view does nothing instead of throwing.
     */
    var binding: FragmentVoucherListBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        val inflated = FragmentVoucherListBottomSheetBinding.inflate(inflater,container,false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        binding?.codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }
            // The field is restyled on every edit, so deleting the last character switches the
            // button to the disabled colours straight away.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The apply button looks disabled while the code field is empty
                if (binding?.codeInput?.text.isNullOrEmpty()) {
                    binding?.applyButton?.setTextColor(requireContext().getColor(R.color.apply_button_text_disabled))
                    binding?.applyButton?.setBackgroundResource(R.drawable.bg_apply_button_disabled)
                } else {
                    binding?.applyButton?.setTextColor(requireContext().getColor(R.color.apply_button_text_enabled))
                    binding?.applyButton?.setBackgroundResource(R.drawable.bg_apply_button_enabled)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            
            }
        })
        // Close reports through onApply before dismissing, the same route as the list's second
        // callback.
        binding?.closeButton?.onClick {
            onApply()
            dismiss()
            KeyboardUtils(requireActivity()).hideKeyboard(binding?.closeButton)
        }
        binding?.applyButton?.onClick {
            // An empty field makes the button do nothing, matching its disabled look; with
            // "SAVE10" typed, onSelect gets "SAVE10", the keyboard is hidden, then the sheet
            // dismisses.
            if (binding?.codeInput?.text?.isNotEmpty() == true) {
                onSelect(binding?.codeInput?.text.toString())
                KeyboardUtils(requireActivity()).hideKeyboard(binding?.codeInput)
                dismiss()
            }
        }
        binding?.codeInput?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils(requireActivity()).hideKeyboardFrom(binding?.codeInput)
            }
        }

        // A null list and an empty list are treated alike.
        if(vouchers.isNullOrEmpty()){
            binding?.contentContainer.hide()
            binding?.emptyContainer.show()
        }else{
            binding?.contentContainer.show()
            binding?.emptyContainer.hide()
            // The first callback copies the picked code into the input field before calling
            // onSelect and dismissing; the second calls onApply and dismisses.
            var adapter = VoucherListAdapter(vouchers as List<VoucherListResponse?>, { code ->
                binding?.codeInput?.setText(code)
                onSelect(code)
                dismiss()
            }, { code -> onApply()
                dismiss()}, "Checkout", "")

            binding?.voucherList?.adapter = adapter
        }

    }
}
