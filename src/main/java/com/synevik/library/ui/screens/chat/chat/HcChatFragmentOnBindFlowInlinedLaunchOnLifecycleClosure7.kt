/*
 * A launched block that collects chat-action states into a new ChatActionsCollector for the
 * fragment. repeatOnLifecycle cancels collection each time the owner falls below STARTED and
 * starts again with a fresh collector once it returns.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.synevik.library.ui.screens.chat.states.ChatActionsViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects chat actions while the owner is at least STARTED.
internal class HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure7(
    private val owner: LifecycleOwner,
    private val flow: Flow<ChatActionsViewState?>,
    private val fragment: HcChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the owner reaches DESTROYED, so invoke returns only then.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(ChatActionsCollector(fragment))
        }
    }
}
