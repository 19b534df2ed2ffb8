package com.app.privomex.mvpArch.feature.login.fragment

import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.mvpArch.feature.forgotPasswordDialog.ForgotPasswordDialogFragment

class LoginFragmentInitListenersClosure3(val fragment: LoginFragment) :
    OnClickListener {
    override fun onClicked() {
        val dialog = ForgotPasswordDialogFragment()
        dialog.show(fragment.childFragmentManager, "0")
    }
}
