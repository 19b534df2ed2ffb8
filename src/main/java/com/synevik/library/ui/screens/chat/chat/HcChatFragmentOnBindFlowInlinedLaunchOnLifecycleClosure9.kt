/*
 * A launched block that feeds the chat data flow into a new ChatDataCollector for the fragment.
 * Collection stops below STARTED and restarts with a fresh collector on each return.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.synevik.library.ui.models.chat.ChatData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the chat data while the owner is at least STARTED.
internal class HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure9(
    private val owner: LifecycleOwner,
    private val flow: Flow<ChatData?>,
    private val fragment: HcChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the owner is destroyed, so invoke finishes only then.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(ChatDataCollector(fragment))
        }
    }
}
