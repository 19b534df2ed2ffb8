/*
 * Turns one presence-change event into a presence state that carries the changed user's id, and
 * emits it on the view model's presence flow.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData

import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelOnAgentOnlineClosure(
   private val change: SUserChanged,
   private val viewModel: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      val userState: UserStateData;
      // Both branches keep change.id, and only the state differs.
      if (change.isOnline()) {
         userState = UserStateData(UserState.ONLINE, change.id);
      } else {
         userState = UserStateData(UserState.OFFLINE, change.id);
      }

      viewModel.userStateFlow.emit(userState);
   }
}
