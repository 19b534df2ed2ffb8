/*
 * Reacts to a Handler message whose what is 3 by hiding SplashScreenActivity's progress, logging
 * out and asking the presenter to load the home page with an empty string. Messages with any other
 * what value do nothing.
 */
package splash

import android.os.Handler
import android.os.Message
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import org.greenrobot.eventbus.EventBus

class SplashScreenMessageHandler(private val activity: SplashScreenActivity, private val mode: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean = when (mode) {
        // Mode 0 also clears the login flags, the access-token key and all prefs, and posts a
        // LoginEvent before logging out; other modes only log out.
        0 -> {
            if (message.what == 3) {
                activity.setProgressVisible(false)
                Util.setLogin(false)
                Util.setSocialLogin(false)
                Prefs.removeKey("key_prefs_access_token")
                Prefs.clearAll()
                EventBus.getDefault().post(LoginEvent())
                Util.logout()
                activity.presenter?.loadHomePage("")
            }
            false
        }
        else -> {
            if (message.what == 3) {
                activity.setProgressVisible(false)
                Util.logout()
                activity.presenter?.loadHomePage("")
            }
            false
        }
    }
}
