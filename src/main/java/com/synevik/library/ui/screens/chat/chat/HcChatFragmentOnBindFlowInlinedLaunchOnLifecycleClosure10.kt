/*
 * Coroutine body that collects a message list flow into the chat fragment's adapter while the view
 * lifecycle is at least STARTED.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure10(
    private val viewLifecycleOwner: LifecycleOwner,
    private val flow: Flow<List<MessageModel>>,
    private val fragment: HcChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle stops collecting below STARTED and restarts with a fresh
        // MessagesCollector on return, suspending until the lifecycle is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            flow.collect(MessagesCollector(fragment))

        }
    }
}
