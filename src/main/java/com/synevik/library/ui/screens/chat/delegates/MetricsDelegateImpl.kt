/*
 * Counts the messages the customer sends and reports a broadcast as opened. The report goes
 * through the manual-message "opened" use case, in a coroutine launched on the given scope.
 * trackBroadcast acts on whatever lastReceivedBroadcast holds at call time, so that field must be
 * set first.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import kotlinx.coroutines.CoroutineScope
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.launch

internal class MetricsDelegateImpl(
    val coroutineScope: CoroutineScope,
    val setManualMessageClickedUseCase: HcSetManualMessageClickedUseCase,
    val setAutoMessageClickedUseCase: HcSetAutoMessageClickedUseCase,
    val setManualMessageOpenedUseCase: HcSetManualMessageOpenedUseCase,
    val setAutoMessageOpenedUseCase: HcSetAutoMessageOpenedUseCase,
    val setManualMessageRepliedUseCase: HcSetManualMessageRepliedUseCase,
    val setAutoMessageRepliedUseCase: HcSetAutoMessageRepliedUseCase,
) : MetricDelegate {

    /** Count of messages the customer sent since the chat screen opened. */
    var sentMessagesCount: Int = 0
        /**
         * The count starts at zero for each instance and rises by one on each onMessageSent call;
         * nothing else changes it.
         */
        private set

    override fun onMessageSent() {
        sentMessagesCount++
    }

    /** The broadcast the newest received message came from. */
    var lastReceivedBroadcast: MessageModel.Broadcast? = null

    /** Reports the broadcast of [lastReceivedBroadcast] as opened. */
    fun trackBroadcast() {
        // With no broadcast recorded, nothing is launched.
        val broadcastId = lastReceivedBroadcast?.id ?: return
        coroutineScope.launch {
            // A failure is caught inside the coroutine, so it never reaches the caller of
            // trackBroadcast.
            try {
                setManualMessageOpenedUseCase(broadcastId)
            } catch (e: Exception) {
                // The failed report is printed and then dropped; it is not retried.
                e.printStackTrace()
            }
        }
    }
}
