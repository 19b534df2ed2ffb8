/*
 * Feeds chat view states into a fresh HcChatStateCollector for the fragment, collecting only while
 * the owner is at least STARTED.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.screens.chat.states.ChatViewState
import kotlinx.coroutines.flow.Flow

internal suspend inline fun LifecycleOwner.bindChatState(
        flow: Flow<ChatViewState>,
        fragment: HcChatFragment
) {
    // This suspends until the owner is destroyed, cancelling collection below STARTED and starting
    // it again with a new collector on each return to STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(
                collector = HcChatStateCollector(fragment)
        )
    }
}
