package com.app.privomex.mvpArch.feature.deepLink

import android.os.Handler
import android.os.Message
import com.app.privomex.model.event.LoginEvent
import com.app.privomex.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.privomex.util.Util
import com.app.privomex.util.prefs.Prefs
import org.greenrobot.eventbus.EventBus

class DeepLinkMessageHandler(val activity: DeepLinkActivity, val type: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Type 0 only logs out; any other type also clears the stored session first
        when (type) {
            0 -> {
                if (msg.what == 3) {
                    activity.showProgress(false)
                    Util.logout()
                    (activity.splashPresenter as SplashScreenPresenter?)?.loadHomePage("")
                }
            }
            else -> {
                if (msg.what == 3) {
                    activity.showProgress(false)
                    Util.setLoggedIn(false)
                    Util.setSocialLoggedIn(false)
                    Prefs.removeKey("key_prefs_access_token")
                    Prefs.clearAll()
                    EventBus.getDefault().post(LoginEvent())
                    Util.logout()
                    (activity.splashPresenter as SplashScreenPresenter?)?.loadHomePage("")
                }
            }
        }

        return false
    }
}
