/*
 * A launched block that feeds the agents flow into a new AgentsCollector for the fragment.
 * Collection is cancelled when the owner falls below STARTED and restarts each time it comes back.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.models.chat.HcUserModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the chat agents while the owner is at least STARTED.
internal class HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure8(
    private val owner: LifecycleOwner,
    private val flow: Flow<List<HcUserModel?>?>,
    private val fragment: HcChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each restart creates a fresh collector, and the call returns only once the owner is
        // destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(AgentsCollector(fragment))
        }
    }
}
