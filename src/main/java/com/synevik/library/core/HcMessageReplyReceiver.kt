/*
 * Handles the broadcast for an inline reply to a chat notification. It reads the typed text from
 * the RemoteInput results, and the item id and broadcast flag from extras. Then, in the message
 * sender's coroutine scope, it marks the chat read before sending the text.
 */
package com.synevik.library.core

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.utils.koinApp
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

internal class HcMessageReplyReceiver : BroadcastReceiver(), KoinComponent {

    private val messagesSender: MessagesSender by inject(StringQualifier("customer"))

    private val readChatUseCase: HcReadChatUseCase by inject()

    /**
     * The injected fields resolve from koinApp() rather than the default global Koin context.
     */
    override fun getKoin(): Koin = koinApp()

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == "com.synevik.library.ACTION_MESSAGE_REPLY") {
            val remoteInput = RemoteInput.getResultsFromIntent(intent)
            val text = remoteInput?.getString("HC_EXTRA_TEXT_REPLY")
            // A missing item id falls back to 0.
            val itemId = intent.getIntExtra("HC_EXTRA_ITEM_ID", DEFAULT_ITEM_ID)
            val isBroadcast = intent.getBooleanExtra("HC_IS_BROADCAST", false)

            // With no reply text, nothing is read or sent.
            text?.let {
                messagesSender.launch {
                    // This runs first, and its failures are only logged, so the send still
                    // happens.
                    readChat(itemId, isBroadcast)
                    messagesSender.sendTextMessages(itemId, text, isBroadcast = isBroadcast)
                }
            }
        }
    }

    private suspend fun readChat(itemId: Int, isBroadcast: Boolean) {
        try {
            readChatUseCase.execute(itemId, isBroadcast)
        } catch (ex: Exception) {
            Log.e("HcMessageSenderService", "Read chat action", ex)
        }
    }

    companion object {
        private const val DEFAULT_ITEM_ID = 0
    }
}
