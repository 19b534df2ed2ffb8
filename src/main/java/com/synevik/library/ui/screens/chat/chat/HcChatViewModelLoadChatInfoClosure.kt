/*
 * Loads a chat once and spreads the result over the view model's flows in a fixed order: the read
 * marker, chat state, chat data, pending channels, then the presence state. Only after all of
 * these are set does it subscribe to typing events for the same chat. Any exception skips the
 * remaining steps and is turned into a view state and a log entry.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.utils.extensions.ChatAccessException
import com.synevik.library.utils.extensions.ChatDeletedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

internal class HcChatViewModelLoadChatInfoClosure(
   private val viewModel: HcChatViewModel,
   private val chatId: Int
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      try {
         val chat: ChatData = viewModel.loadChatUseCase.loadChat(chatId, false);
         viewModel.messagesDelegate.messagesRead = chat.messagesRead;
         viewModel.chatStateFlow.update { it.copy(chatInfo = chat) };
         viewModel.chatDataFlow.value = chat;
         val pendingChannels = chat.pendingChannels;
         // A null list leaves the flow's earlier value in place instead of clearing it.
         if (pendingChannels != null) {
            viewModel.pendingCidsFlow.value = pendingChannels;
         }

         val userState: UserStateData;
         // No user id is attached here, unlike presence updates from agent change events.
         if (chat.onliner) {
            userState = UserStateData(UserState.ONLINE);
         } else {
            userState = UserStateData(UserState.OFFLINE);
         }

         viewModel.userStateFlow.value = userState;
         viewModel.subscribeTypingEventsUseCase.subscribeTypingEvents(chatId);
      } catch (e: Exception) {
         e.printStackTrace();
         // A ChatAccessException shows ChatUnavailable, a ChatDeletedException shows ChatDeleted,
         // and anything else shows Error.
         if (e is ChatAccessException) {
            viewModel.viewStateFlow.value = ChatViewState.ChatUnavailable;
         } else if (e is ChatDeletedException) {
            viewModel.viewStateFlow.value = ChatViewState.ChatDeleted;
         } else {
            viewModel.viewStateFlow.value = ChatViewState.Error(e);
            // The catch also traps cancellation, so a cancelled scope rethrows here and skips the
            // log call below.
            scope.coroutineContext.ensureActive();
         }

         viewModel.logger.error("HcChatViewModel", "", e);
      }

   }
}
