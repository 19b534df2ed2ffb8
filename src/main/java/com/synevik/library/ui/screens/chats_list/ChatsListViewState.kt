/*
 * Closed set of states for the chats list screen; only Error carries any data.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.base.BaseErrorState
import com.synevik.library.base.view_state.BaseViewState

internal sealed class ChatsListViewState : BaseViewState {
    data object Idle : ChatsListViewState()
    data object Loading : ChatsListViewState()
    data object Loaded : ChatsListViewState()
    data object NotInitialized : ChatsListViewState()
    /**
     * The exception is a nullable var, so it can be replaced after the state is created.
     */
    data class Error(override var exception: Exception?) : ChatsListViewState(), BaseErrorState
    data object OnlineCustomerChanged : ChatsListViewState()
}
