package com.app.foodmandu.mvpArch.feature.voucherVault

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows the code of a voucher picked in the voucher vault; confirming it runs [onSubmitSuccess]
 * so the vault reloads its list.
 */
class AddVoucherInfoDialog(
    private val code: String,
    private val onSubmitSuccess: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(code)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onSubmitSuccess()
                dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }
}
