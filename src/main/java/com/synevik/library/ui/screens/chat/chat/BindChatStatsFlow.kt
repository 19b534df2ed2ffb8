/*
 * Pushes each chat-stats value from the flow into the fragment, collecting only while the owner is
 * STARTED and restarting on each return.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.repository.models.state.ChatsStateModel
import kotlinx.coroutines.flow.Flow

private suspend fun bindChatStatsFlow(owner: LifecycleOwner, flow: Flow<*>, fragment: HcChatFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Unchecked: elements are assumed to be ChatsStateModel.
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<ChatsStateModel>).bindChatStats(fragment)
    }
}
