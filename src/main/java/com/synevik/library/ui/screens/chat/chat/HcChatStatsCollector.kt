/*
 * Updates the chat toolbar on each chats-state emission, showing the unread chats count and
 * deciding whether the home button shows.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.state.ChatsStateModel
import kotlinx.coroutines.flow.FlowCollector

internal class HcChatStatsCollector(
  private val fragment: HcChatFragment
) : FlowCollector<ChatsStateModel> {
  override suspend fun emit(chatsState: ChatsStateModel) {
    fragment.binding.toolbar.apply {
      val config = fragment.viewModel.chatsConfig.value
      // Only the combination of CHAT_ONLY and no existing chats hides home; the config is read
      // fresh on every emission.
      setHomeButtonVisible(config.isCustomerHaveChats || config.chatViewType != HcChatViewType.CHAT_ONLY)

      setNumber(chatsState.unreadChatsCount)
    }
  }
}
