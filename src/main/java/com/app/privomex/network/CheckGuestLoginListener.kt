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
                val message2 = Message()
                message2.what = 1
                callback.handleMessage(message2)
                return
            }
            val message3 = Message()
            message3.what = 4
            callback.handleMessage(message3)
            return
        }
        Util.setLogin(false)
        Util.setSocialLogin(true)
        val message4 = Message()
        message4.what = 1
        callback.handleMessage(message4)
    }

    override fun onServiceUnavailable(message: String) {
    }
}
