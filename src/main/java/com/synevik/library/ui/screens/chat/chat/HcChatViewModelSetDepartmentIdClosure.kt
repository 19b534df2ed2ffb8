/*
 * Suspend closure that applies a department id, which may be null and is stored unchanged, to both
 * the chat state and the pre-chat delegate.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.ChatViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HcChatViewModelSetDepartmentIdClosure(
    private val model: HcChatViewModel,
    private val departmentId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.chatStateFlow.update { it.copy(departmentId = departmentId) }

        model.preChatDelegate.departmentId = departmentId
        model.updateTeamOnlineState()

        // Emitted last, so NewChat observers see the department already stored in both places.
        model.viewStateFlow.emit(ChatViewState.NewChat)
    }
}
