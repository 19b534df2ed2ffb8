/*
 * Click handler that signs out the Google client, then launches its sign-in intent and waits for
 * the result.
 */
package com.app.foodmandu.mvpArch.feature.login.fragment

import android.content.Intent
import com.app.foodmandu.model.listener.OnClickListener

class LoginFragmentInitListenersClosure2(val fragment: LoginFragment) :
    OnClickListener {
    override fun onClicked() {
        val client = fragment.googleSignInClient
        client?.signOut()
        val signInIntent = fragment.googleSignInClient?.getSignInIntent()
        // If there is no client, an empty Intent is started under the Google request code instead.
        fragment.startActivityForResult(
            signInIntent ?: Intent(),
            fragment.googleSignInRequestCode
        )
    }
}
