/*
 * Coroutine block that, while the owner is at least STARTED, collects a Long flow and tells the
 * warden's listener the current agent is typing on each emission.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ChatWardenStartEmulateTypingInlinedLaunchOnLifecycleClosure(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Long>,
    private val warden: ChatWarden
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the lifecycle drops below STARTED and restarts when it returns, so
        // no typing is reported in the background.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each tick reports the current agent as typing
            flow.collect {
                // May pass null, the initial value of userFlow, until the mapping has produced an
                // agent.
                warden.listener.onUserTyping(to = warden.userFlow.value)
            }
        }
    }

}
