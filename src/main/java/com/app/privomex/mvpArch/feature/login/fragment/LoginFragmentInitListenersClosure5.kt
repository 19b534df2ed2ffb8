package com.app.privomex.mvpArch.feature.login.fragment

import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.util.Util
import com.facebook.login.LoginManager

class LoginFragmentInitListenersClosure5(val fragment: LoginFragment) : OnClickListener {
    override fun onClicked() {
        Util.showProgress(fragment.context)
        LoginManager.getInstance().logOut()
        fragment.binding?.loginButton?.performClick()
    }
}
