/*
 * Hides the welcome form only when the chat state shows it visible, first emitting a
 * waiting-form-gone action, then clearing the visibility flag in the state.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HcChatViewModelHideWelcomeFormClosure(
    private val viewModel: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val forms = viewModel.chatStateFlow.value
        // When the form is already hidden, nothing is emitted or changed.
        if (forms.isWelcomeFormVisible) {
            viewModel.chatActionsFlow.emit(ChatActionsViewState.WaitingFormRequestGone)

            viewModel.chatStateFlow.update { it.copy(isWelcomeFormVisible = false) }
        }
    }
}
