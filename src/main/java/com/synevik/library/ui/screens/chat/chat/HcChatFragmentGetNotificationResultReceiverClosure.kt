/*
 * Push notification receiver that marks a push as handled when it belongs to the chat currently
 * held by the view model. It reads the payload from the intent's "data" extra and compares chat
 * ids.
 */
package com.synevik.library.ui.screens.chat.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.synevik.library.core.HcNotificationResultReceiver
import com.synevik.library.repository.models.push.HCPushDataModel

internal class HcChatFragmentGetNotificationResultReceiverClosure(private val fragment: HcChatFragment) :
    HcNotificationResultReceiver(emptyList()) {

    override fun onReceive(context: Context, intent: Intent) {
        // Without a "data" extra, the receiver returns and leaves the result untouched.
        val pushData: HCPushDataModel = intent.getParcelableExtra("data") ?: return

        fragment.viewModel.apply {
            val pushChatId = pushData.getChatId()
            val chatId = getChatId()

            // Chat ids of zero or less never match, so the result code is changed only for a real
            // matching id.
            if (chatId > 0 && pushChatId == chatId) {
                resultCode = Activity.RESULT_CANCELED
            }
        }
    }

}
