/*
 * Handler.Callback whose behaviour is fixed by the id given at construction: only id 3 does work,
 * logging out and opening the login screen on message code 3.
 */
package app.callbacks2

import android.content.Intent
import android.os.Handler
import android.os.Message
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.util.Util

class MessageHandlerCallback(private val callbackId: Int) : Handler.Callback {
    override fun handleMessage(what: Message): Boolean {
        when (callbackId) {
            0 -> return false
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not also run.
            1 -> return true
            2 -> return true
            3 -> {
                if (what.what == 3) {
                    Util.logout()
                    // When there is no current activity, the safe call skips starting the login
                    // screen.
                    Util.getCurrentActivity()?.startActivity(Intent(Util.getCurrentActivity(), LoginActivity::class.java))
                }
                return false
            }
            4 -> return false
            else -> {
                return false
            }
        }
    }
}
