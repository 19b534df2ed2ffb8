/*
 * Lets the user pick a rider tip in a bottom sheet, either from preset rows (no tip, 20, 50, 100,
 * 150) or by typing into a custom field, and passes the chosen value to the checkout page on
 * submit. The preset rows, the custom field's text watcher and the restore step in onViewCreated
 * all write the same tip string and set the radio buttons by hand. A preset click also writes its
 * amount into the field, so the watcher runs partway through each click. Only the submit button
 * calls onTipSelected; closing the sheet any other way reports nothing.
 */
package com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.fragment.app.DialogFragment

import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetAddRiderTipBinding
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.hideKeyboard
import com.app.foodmandu.util.extensions.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * tip is both the starting selection and the value being edited. It stays a string, so a typed
 * value such as "75", or an empty field, reaches onTipSelected exactly as the field holds it, with
 * no parsing.
 */
class RiderTipBottomSheetFragment(
    private val cartCheckout: CartCheckoutFragment? = null,
    var tip: String? = null
) :
    BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; the listeners reach the views through it with safe calls.
     */
    var binding: BottomSheetAddRiderTipBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press or an outside tap closes the sheet without going through btnSubmit, so no
        // tip is reported in that case.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = BottomSheetAddRiderTipBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // re-created by the framework (a rotation, a process restore) without what its page handed it: closed
        if (savedInstanceState != null) return dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedCornersDialog)
        binding?.apply {
            btnDone.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    dismiss()
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
            llNoTip.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    // Each preset row sets the radios itself: its own button checked and the other
                    // four unchecked.
                    binding?.rbNoTip?.let { checkRadio(it) }
                    binding?.rbRs20?.let { uncheckRadio(it) }
                    binding?.rbRs50?.let { uncheckRadio(it) }
                    binding?.rbRs100?.let { uncheckRadio(it) }
                    binding?.rbRs150?.let { uncheckRadio(it) }
                    // Clearing the field fires the watcher, which sets tip to an empty string and
                    // checks No Tip. The assignment below has to come after that write, so the
                    // stored value ends as "0" rather than empty.
                    binding?.etCustomEnterTip?.setText("")
                    tip = "0"
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
            llRs20.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    binding?.rbRs20?.let { checkRadio(it) }
                    binding?.rbNoTip?.let { uncheckRadio(it) }
                    binding?.rbRs50?.let { uncheckRadio(it) }
                    binding?.rbRs100?.let { uncheckRadio(it) }
                    binding?.rbRs150?.let { uncheckRadio(it) }
                    // This write runs the watcher first, which already sets tip to "20" and checks
                    // rbRs20; the assignment below sets the same value again.
                    binding?.etCustomEnterTip?.setText("20")
                    tip = "20"
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
            llRs50.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    binding?.rbRs50?.let { checkRadio(it) }
                    binding?.rbNoTip?.let { uncheckRadio(it) }
                    binding?.rbRs20?.let { uncheckRadio(it) }
                    binding?.rbRs100?.let { uncheckRadio(it) }
                    binding?.rbRs150?.let { uncheckRadio(it) }
                    binding?.etCustomEnterTip?.setText("50")
                    tip = "50"
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
            llRs100.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    binding?.rbRs100?.let { checkRadio(it) }
                    binding?.rbNoTip?.let { uncheckRadio(it) }
                    binding?.rbRs20?.let { uncheckRadio(it) }
                    binding?.rbRs50?.let { uncheckRadio(it) }
                    binding?.rbRs150?.let { uncheckRadio(it) }
                    binding?.etCustomEnterTip?.setText("100")
                    tip = "100"
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
            // Same check-one, uncheck-four pattern as the other preset rows, here for 150.
            llRs150.setOnClickListener {
                binding?.rbRs150?.let { checkRadio(it) }
                binding?.rbRs100?.let { uncheckRadio(it) }
                binding?.rbNoTip?.let { uncheckRadio(it) }
                binding?.rbRs20?.let { uncheckRadio(it) }
                binding?.rbRs50?.let { uncheckRadio(it) }
                binding?.etCustomEnterTip?.setText("150")
                tip = "150"
            }
            // Attached before the restore step below, so each setText there also passes through
            // the watcher.
            etCustomEnterTip.addTextChangedListener(textWatcher)
            btnSubmit.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    dismiss()
                    // The sheet is dismissed first. The tip handed over is whatever the field or
                    // the last preset left, and that can be an empty string.
                    cartCheckout?.onTipSelected(tip)
                    this@RiderTipBottomSheetFragment.hideKeyboard()
                }
            })
        }
        // Restores the starting tip. A value that matches no preset, e.g. "75", first checks No
        // Tip. Then setText("75") fires the watcher's else branch, which unchecks No Tip because
        // the text is non-empty. That leaves no radio checked and 75 in the field.
        when (tip) {
            "0" -> {
                binding?.rbNoTip?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
            "20" -> {
                binding?.rbRs20?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
            "50" -> {
                binding?.rbRs50?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
            "100" -> {
                binding?.rbRs100?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
            "150" -> {
                binding?.rbRs150?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
            else -> {
                binding?.rbNoTip?.let { checkRadio(it) }
                binding?.etCustomEnterTip?.setText(tip)
            }
        }
    }

    private fun uncheckRadio(it: RadioButton) {
        it.isChecked = false
    }

    private fun checkRadio(it: RadioButton) {
        it.isChecked = true
    }

    /**
     * Created as a property when the fragment is constructed, so it exists before onViewCreated
     * attaches it. Every edit, whether typed or from setText, overwrites tip with the field's full
     * text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(text: CharSequence, i: Int, i1: Int, i2: Int) {
            tip = text.toString()
            // The preset amounts only check their matching radio here; unlike the row clicks, they
            // leave the other buttons as they were.
            when (tip) {
                "0" -> {
                    binding?.rbNoTip?.let { checkRadio(it) }
                }
                "20" -> {
                    binding?.rbRs20?.let { checkRadio(it) }
                }
                "50" -> {
                    binding?.rbRs50?.let { checkRadio(it) }
                }
                "100" -> {
                    binding?.rbRs100?.let { checkRadio(it) }
                }
                "150" -> {
                    binding?.rbRs150?.let { checkRadio(it) }
                }
                else -> {
                    // A custom amount clears the preset choices; an empty field falls back to no tip
                    if (tip != null && tip!!.isNotEmpty()) {
                        binding?.rbNoTip?.let { uncheckRadio(it) }
                    } else {
                        binding?.rbNoTip?.let { checkRadio(it) }
                    }
                    // For example, "25" ends with all five radios unchecked, while "" ends with
                    // only No Tip checked.
                    binding?.rbRs20?.let { uncheckRadio(it) }
                    binding?.rbRs50?.let { uncheckRadio(it) }
                    binding?.rbRs100?.let { uncheckRadio(it) }
                    binding?.rbRs150?.let { uncheckRadio(it) }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
