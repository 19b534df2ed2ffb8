/*
 * Serves as the body of a lifecycle-bound launch: while the owner is at least STARTED it collects
 * warden states into a collector for this warden.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects warden state changes while the owner is at least STARTED.
internal class ChatWardenSubscribeOnStateChangedInlinedLaunchOnLifecycleClosure(
    private val owner: LifecycleOwner,
    private val flow: Flow<ChatWardenState>,
    private val warden: ChatWarden
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops below STARTED, restarts with a fresh collector on each return, and this
        // call suspends until the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(StateChangedCollector(warden))
        }
    }
}
