/*
 * Receives Firebase push messages and token refreshes. Messages that pass isSyneVikMessage are
 * wrapped in HCPushDataModel and handled. All others are forwarded as an ON_FIREBASE_NOTIFICATION
 * event carrying the raw message. A new token triggers a user update, but only if a user exists.
 */
package com.synevik.library.core

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.repository.models.push.isSyneVikMessage
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.extensions.handlePush

internal open class HCFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            if (message.isSyneVikMessage) {
                applicationContext.handlePush(HCPushDataModel(message))
            } else {
                applicationContext.sendEvent(
                    eventType = SyneVik.Event.ON_FIREBASE_NOTIFICATION,
                    data = mapOf(Pair("REMOTE_MESSAGE", message))
                )
            }
        } catch (e: Exception) {
            // Exceptions from parsing or handling are only printed, so they do not propagate out
            // of the service.
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        val user = SyneVik.getUser()

        if (user != null) {
            // The new token is not passed on here; only the existing user is handed to updateUser.
            SyneVik.updateUser(user)
        } else {
            Log.d("HCLog", "User is not initialized. Skip token update. Token: $token")
        }
    }
}
