/*
 * Loads one page of chat messages into the view model and reports progress through its flows. When
 * showState is true, loading and loaded states are emitted around the request, and an initial load
 * first empties the message list. Page 0 also records a broadcast carried by the first message and
 * marks the chat read. Failures become chat view states, and isLoadingMessages is cleared on every
 * exit path.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagesDataBundle
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.utils.extensions.ChatAccessException
import com.synevik.library.utils.extensions.ChatDeletedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class HcChatViewModelLoadMessagesPageClosure(
   private val initial: Boolean,
   private val showState: Boolean,
   private val viewModel: HcChatViewModel,
   private val page: Int
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      // Only an initial load with visible state discards the current messages; later pages are
      // appended to what is already shown.
      if (initial && showState) {
         viewModel.messagesDelegate.messagesState.value = emptyList();
      }

      if (showState) {
         val loadingState: MessageViewState = if (initial) MessageViewState.InitialLoading else MessageViewState.ContinuousLoading;
         viewModel.messageUpdatesFlow.emit(loadingState);
      }

      try {
         try {
            // Requests 20 messages for the given page index, passing the chat's active flag along
            // with its id.
            val messagesResponse: MessagesDataBundle = viewModel.messagesPageUseCase.loadMessagesPage(viewModel.getChatId(), 20, page, viewModel.isChatActive());
            val messagesModels: List<MessageModel> = messagesResponse.messages;
            if (page == 0) {
               if (viewModel.isChatActive()) {
                  // Only the first message of the page is checked for a broadcast, and only while
                  // the chat is active.
                  val firstMessage: MessageModel? = messagesModels.firstOrNull();
                  val broadcast: MessageModel.Broadcast? = firstMessage?.broadcast;
                  if (broadcast != null) {
                     viewModel.metricsDelegate.lastReceivedBroadcast = broadcast;
                     viewModel.metricsDelegate.trackBroadcast();
                  }
               }

               viewModel.setChatReadState();
            }

            viewModel.messagesDelegate.handleMessagesAdded(messagesModels);
            if (showState) {
               val loadedState: MessageViewState = if (initial) MessageViewState.InitialLoaded else MessageViewState.ContinuousLoaded;
               viewModel.messageUpdatesFlow.emit(loadedState);
            }
         } catch (e: Exception) {
            e.printStackTrace();
            viewModel.logger.debug("makeMessagesRequest", "error loading: chat " + viewModel.getChatId() + ", error: " + e.localizedMessage);
            // Access and deleted errors switch the whole view state, but no MessageViewState.Error
            // is emitted for them.
            if (e is ChatAccessException) {
               viewModel.viewStateFlow.value = ChatViewState.ChatUnavailable;
            } else if (e is ChatDeletedException) {
               viewModel.viewStateFlow.value = ChatViewState.ChatDeleted;
            } else {
               viewModel.viewStateFlow.value = ChatViewState.Error(e);
               viewModel.messageUpdatesFlow.emit(MessageViewState.Error().apply { error = e });
               // Throws CancellationException if the scope's job is no longer active, so a
               // cancelled load stops here.
               scope.coroutineContext.ensureActive();
            }
         }
      } finally {
         // Runs after success, a handled failure, or cancellation, so the loading flag is always
         // released.
         viewModel.isLoadingMessages = false;
      }

   }
}
