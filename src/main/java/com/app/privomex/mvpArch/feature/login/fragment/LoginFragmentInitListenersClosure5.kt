/*
 * Click handler that shows progress, logs out of Facebook, then triggers the binding's login
 * button through performClick.
 */
package com.app.foodmandu.mvpArch.feature.login.fragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.Util
import com.facebook.login.LoginManager

class LoginFragmentInitListenersClosure5(val fragment: LoginFragment) : OnClickListener {
    override fun onClicked() {
        Util.showProgress(fragment.context)
        // Logout runs before the click, so the previous session is cleared first.
        LoginManager.getInstance().logOut()
        fragment.binding?.loginButton?.performClick()
    }
}
