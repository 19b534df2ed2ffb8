/*
 * Turns each MessageViewState from the flow into changes to the fragment's message list, state
 * view and scroll listener, collecting only while the owner is STARTED. Initial loading empties
 * the adapter and shows the spinner, and the loaded states reveal the list. Continuous paging and
 * some errors post a ChatActionRunnable with a number code.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.app.foodmandu.R
import com.synevik.library.ui.screens.chat.states.MessageViewState
import kotlinx.coroutines.flow.Flow

private suspend fun bindMessageViewStateFlow(owner: LifecycleOwner, flow: Flow<MessageViewState>, fragment: HcChatFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            when (state) {
                is MessageViewState.DebugMessage -> {
                    fragment.messagesAdapter.mergeMessages(emptyList(), false)
                }
                is MessageViewState.InitialLoading -> {
                    fragment.messagesAdapter.apply {
                        // Size is read before clear(), because afterwards it would be 0 and the
                        // removal notice would cover no rows.
                        val size = messages.size
                        messages.clear()
                        notifyItemRangeRemoved(0, size)
                    }
                    // Resets the listener so its state does not carry over from the cleared list.
                    fragment.scrollListener.value.resetState()
                    fragment.binding!!.stateView.setLoading(true)
                    fragment.binding!!.messagesList.visibility = View.GONE
                }
                MessageViewState.InitialLoaded -> {
                    fragment.binding!!.stateView.showContent()
                    fragment.binding!!.messagesList.visibility = View.VISIBLE
                }
                MessageViewState.ContinuousLoading -> {
                    // Posting runs the action after work already queued on the list's view. The
                    // number picks what ChatActionRunnable does.
                    fragment.binding!!.messagesList.post(ChatActionRunnable(fragment, 2))
                }
                MessageViewState.ContinuousLoaded -> {
                    fragment.binding!!.messagesList.post(ChatActionRunnable(fragment, 3))
                }
                is MessageViewState.Error -> {
                    // With nothing loaded, the error fills the screen and offers a retry that
                    // reloads page 0. Otherwise the shown messages stay and action 4 is posted.
                    val messagesEmpty = fragment.viewModel.messagesDelegate.messagesState.value.isEmpty()
                    if (messagesEmpty) {
                        fragment.binding!!.stateView.showError(
                            2132017462,
                            R.drawable.hc_ic_messages_error,
                            { fragment.viewModel.loadMessagesPage(0, true) }
                        )
                    } else {
                        fragment.binding!!.messagesList.post(ChatActionRunnable(fragment, 4))
                    }
                }
            }
        }
    }
}
