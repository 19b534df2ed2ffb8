/*
 * Click handler that opens the forgot-password dialog.
 */
package com.app.foodmandu.mvpArch.feature.login.fragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.forgotPasswordDialog.ForgotPasswordDialogFragment

class LoginFragmentInitListenersClosure3(val fragment: LoginFragment) :
    OnClickListener {
    override fun onClicked() {
        val dialog = ForgotPasswordDialogFragment()
        // Showing it through the child fragment manager ties the dialog to this fragment's
        // lifecycle; it is tagged "0".
        dialog.show(fragment.childFragmentManager, "0")
    }
}
