/*
 * Click handler for login: when the network is connected, it passes the typed email and password
 * to the presenter, otherwise it shows a no-internet snackbar, and in both cases it then toggles
 * the soft keyboard.
 */
package com.app.foodmandu.mvpArch.feature.login.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.Util

class LoginFragmentInitListenersClosure4(
    val fragment: LoginFragment
) : OnClickListener {

    override fun onClicked() {

        // Connectivity is checked first, so login is only attempted online.
        if (Util.isNetworkConnected(fragment.context)) {
            with(fragment) {
                val username = binding?.emailEditText?.text.toString()
                val password = binding?.passwordEditText?.text.toString()
                presenter?.login(
                    username,
                    password
                )
            }
        } else {
            fragment.showSnackbar(fragment.getString(R.string.internet_unavailable))
        }
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This runs after either branch, with the implicit-show flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

    }
}
