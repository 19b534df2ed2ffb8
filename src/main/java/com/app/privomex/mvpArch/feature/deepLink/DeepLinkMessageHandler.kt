/*
 * A Handler callback that acts only on message code 3: it shows progress, logs out and asks the
 * activity's presenter to load the home page with an empty argument. With any type other than 0,
 * it first clears both login flags, the access token and all preferences, and posts a LoginEvent.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.os.Handler
import android.os.Message
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import org.greenrobot.eventbus.EventBus

class DeepLinkMessageHandler(val activity: DeepLinkActivity, val type: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Type 0 only logs out; any other type also clears the stored session first
        when (type) {
            0 -> {
                if (msg.what == 3) {
                    activity.showProgress()
                    Util.logout()
                    (activity.presenter as SplashScreenPresenter?)?.loadHomePage("")
                }
            }
            else -> {
                if (msg.what == 3) {
                    activity.showProgress()
                    Util.setLogin(false)
                    Util.setSocialLogin(false)
                    Prefs.removeKey("key_prefs_access_token")
                    Prefs.clearAll()
                    EventBus.getDefault().post(LoginEvent())
                    Util.logout()
                    (activity.presenter as SplashScreenPresenter?)?.loadHomePage("")
                }
            }
        }

        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this callback.
        return false
    }
}
