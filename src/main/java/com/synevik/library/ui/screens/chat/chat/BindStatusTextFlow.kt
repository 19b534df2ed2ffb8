/*
 * Copies each string from the flow into the fragment's typing label, collecting only while the
 * owner is started and resuming after each restart.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun bindStatusTextFlow(owner: LifecycleOwner, flow: Flow<String>, fragment: HcChatFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { text ->
            fragment.binding!!.typingText.text = text
        }
    }
}
