/*
 * Turns the HTTP status of a guest login into a dialog or a callback message. HTTP 200 sends what
 * = 1 straight to the Handler.Callback. 400 and 401 show a not-authorized dialog with a
 * MessageHandlerCallback(3), but only when an activity is current. Every other status shows a
 * failure dialog with msg and a MessageDispatcher that holds the message, the callback and 4.
 */
package com.app.foodmandu.network

import android.os.Handler
import android.os.Message
import app.callbacks2.MessageHandlerCallback
import app.handlers.MessageDispatcher
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.GuestLoginHttpListener
import com.app.foodmandu.util.Util
import java.net.HttpURLConnection

class GuestLoginStatusListener(
    val callback: Handler.Callback
) : GuestLoginHttpListener {

    override fun setGuestLoginStatus(loginStatus: Int, msg: String?) {
        val message = Message()
        if (loginStatus != HttpURLConnection.HTTP_OK) {
            // Example: status 500 is neither 400 nor 401, so it takes this generic failure dialog.
            if (loginStatus != HttpURLConnection.HTTP_BAD_REQUEST && loginStatus != HttpURLConnection.HTTP_UNAUTHORIZED) {
                Util.showFailedDialogWithOkay(
                    Util.getCurrentActivity(),
                    msg,
                    MessageDispatcher(
                        message,
                        callback,
                        4
                    )
                )
                return
            }
            // With no current activity, a 400 or 401 returns silently: no dialog is shown and no
            // message is sent.
            if (Util.getCurrentActivity() == null) {
                return
            }
            val currentActivity = Util.getCurrentActivity()
            val currentActivity2 = Util.getCurrentActivity()
            Util.showFailedDialog(
                currentActivity,
                currentActivity2?.getString(R.string.txtNotAuthorized),
                MessageHandlerCallback(3)
            )
            return
        }
        message.what = 1
        callback.handleMessage(message)
    }

    override fun onServiceUnavailable(msg: String?) {
    }
}
