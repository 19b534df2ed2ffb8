/*
 * Switches the view model to a given chat and decides what the screen shows. Chat state and the
 * saved last chat data are updated first. When hasChat is true, the pre-chat delegate is reset,
 * then the screen either requests the departments form or emits a new-chat state, and unsent
 * messages are added. Otherwise it refreshes team online state, may load chat info, and loads the
 * first message page.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.utils.constants.isValidChatId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HcChatViewModelSetChatIdClosure(
    private val viewModel: HcChatViewModel,
    private val chatId: Int,
    private val isBroadcastChat: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatStateFlow.update { it.copy(chatId = chatId, isBroadcast = isBroadcastChat) }

        viewModel.saveLastChatData(chatId, isBroadcastChat)

        if (viewModel.hasChat) {
            viewModel.preChatDelegate.reset()

            // The form is needed only when the delegate requires it, a current user exists and the
            // config enables departments forms.
            val isDepartmentsFormRequired = viewModel.preChatDelegate.isFormRequired
                && viewModel.hasChat
                && viewModel.getCurrentUserModel() != null
                && viewModel.getSdkConfigUseCase.getConfig().isDepartmentsFormEnabled

            if (isDepartmentsFormRequired) {
                // Start Departments form
                if (!viewModel.preChatDelegate.isFormShown) {
                    viewModel.viewStateFlow.emit(ChatViewState.DepartmentsFormRequest)
                    viewModel.preChatDelegate.isFormShown = true
                }
            } else {
                viewModel.viewStateFlow.emit(ChatViewState.NewChat)
            }

            viewModel.messagesDelegate.handleMessagesAdded(viewModel.getUnsentMessagesUseCase(-1))

        } else {
            viewModel.updateTeamOnlineState()
            viewModel.saveLastChatData(chatId, isBroadcastChat)
            viewModel.chatStateFlow.update { it.copy(chatId = chatId, isBroadcast = isBroadcastChat) }

            if (isBroadcastChat) {
                // The value is set directly rather than emitted, and a non-broadcast chat leaves
                // the view state unchanged.
                viewModel.viewStateFlow.value = ChatViewState.NewBroadcastChat
            }

            // Chat info is requested only when the loaded chat data has no valid id and
            // isChatActive is false; hasChat is already false in this branch.
            val shouldLoadFromServer =
                !viewModel.chatDataFlow.value.id.isValidChatId() && !viewModel.hasChat && !viewModel.isChatActive()

            if (shouldLoadFromServer) {
                viewModel.launch(block = HcChatViewModelLoadChatInfoClosure(viewModel, chatId))
            } else {
                viewModel.logger.debug(
                    "Chat",
                    "Skip loading chat info. chatId: $chatId, isNewChat: ${viewModel.hasChat}, isBroadcastChat: ${viewModel.isChatActive()}"
                )
            }

            // Page 0 is loaded with the flag set to true, whether or not chat info was requested
            // above.
            viewModel.loadMessagesPage(0, true)
        }
    }
}
