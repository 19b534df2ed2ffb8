/*
 * Turns a social-login result into a numbered Message that is handed straight to the supplied
 * Handler.Callback. A successful Facebook or Google login records that login type on the REST
 * client, sets the social-login flag and sends what = 1. A failed one sends what = 4 and changes
 * no state. Any other login type counts as success: it clears the login flag, sets the
 * social-login flag and sends what = 1.
 */
package com.app.foodmandu.network

import android.os.Handler
import android.os.Message
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.listener.SocialLoginHttpListener
import com.app.foodmandu.util.Util

class CheckGuestLoginListener(
    val callback: Handler.Callback
) : SocialLoginHttpListener {

    /**
     * Each branch returns right after sending one message, so the callback runs exactly once per
     * call. loginStatus is read only for FACEBOOK and GOOGLE.
     */
    override fun setSocialLoginStatus(loginStatus: Boolean, socialLoginType: SocialLoginType) {
        if (socialLoginType == SocialLoginType.FACEBOOK) {
            if (loginStatus) {
                PrivoMexRestClient.setLoginType(LoginType.Type.FACEBOOK)
                Util.setSocialLogin(true)
                val message = Message()
                message.what = 1
                callback.handleMessage(message)
                return
            }
            val message = Message()
            message.what = 4
            callback.handleMessage(message)
            return
        }
        if (socialLoginType == SocialLoginType.GOOGLE) {
            if (loginStatus) {
                PrivoMexRestClient.setLoginType(LoginType.Type.GOOGLE)
                Util.setSocialLogin(true)
                val message = Message()
                message.what = 1
                callback.handleMessage(message)
                return
            }
            val message = Message()
            message.what = 4
            callback.handleMessage(message)
            return
        }
        // Reached for every other SocialLoginType, whatever loginStatus holds.
        Util.setLogin(false)
        Util.setSocialLogin(true)
        val message = Message()
        message.what = 1
        callback.handleMessage(message)
    }

    /**
     * Service-unavailable notices are ignored, so the callback gets no message in that case.
     */
    override fun onServiceUnavailable(message: String) {
    }
}
