/*
 * Sends one outgoing message through the sender's retry helper and reports every failure as a
 * MessageError event carrying the message's chatId and cid. When the network is up, the model goes
 * straight into the send chain. When it is down, a background job waits for connectivity and then
 * sends from the sender's stack. That job is shared through sender.sendJob, so a send that finds
 * it already set starts no second one.
 */
package com.synevik.library.repository.remote.messages

import com.synevik.library.repository.remote.messages.model.MessageOutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MessagesSenderSendDataAsyncClosure(
    private val sender: MessagesSender,
    private val model: MessageOutModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sender.retrySend(Int.MAX_VALUE, 60000L, 2.0, { error: Throwable ->
            sender.logger.error("HCMessagesSender", "", error)
            // Listeners on the events flow get each error passed to this callback, after it has
            // been logged.
            sender.eventsFlowImpl.emit(MessagesSender.SendEvent.MessageError(model.chatId, model.cid, error))
        }) {
            if (sender.isNetworkAvailable()) {
                sender.sendMessageChain.handle(model, sender.eventsFlowImpl, sender)
            } else {
                // The job sends from the stack, not this model directly.
                if (sender.sendJob == null) {
                    sender.sendJob = sender.launch {
                        // Once the network is back, send what is queued and drop this job
                        val action: suspend () -> Unit = {
                            sender.sendMessageFromStack()
                            sender.sendJob?.cancel()
                            sender.sendJob = null
                        }
                        val startDelay = 0L
                        val interval = 200L
                        coroutineScope {
                            delay(startDelay)

                            if (interval <= 0L) {
                                action()
                                return@coroutineScope
                            }

                            // Poll the network state until it becomes available
                            while (!sender.isNetworkAvailable()) {
                                // The loop checks every 200 ms and has no upper bound. Clearing
                                // sendJob afterwards lets a later offline send start a new job.
                                delay(interval)
                            }
                            action()
                        }
                    }
                }
            }
        }
    }
}
