/*
 * Routes user-state events to the chat fragment while the owner is started. Online and offline
 * events set the toolbar's presence mark for valid ids, and someone-typing events show the typing
 * indicator with the sender's name.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.utils.constants.isValidId
import kotlinx.coroutines.flow.Flow

private suspend fun bindUserStateFlow(
    owner: LifecycleOwner,
    flow: Flow<UserStateData>,
    fragment: HcChatFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { data ->
            val id = data.id
            when (data.state) {
                UserState.ONLINE -> {
                    // An id that fails isValidId leaves the toolbar unchanged for this event.
                    if (id.isValidId()) {
                        fragment.binding!!.toolbar.setUserOnline(id, true)
                    }
                }
                UserState.OFFLINE -> {
                    if (id.isValidId()) {
                        fragment.binding!!.toolbar.setUserOnline(id, false)
                    }
                }
                // TYPING events are collected but change nothing here; within this function the
                // typing indicator is shown only for SOMEONE_TYPING.
                UserState.TYPING -> {
                    // no-op
                }
                UserState.SOMEONE_TYPING -> {
                    fragment.showSomeoneTyping(data.name)
                }
            }
        }
    }
}
