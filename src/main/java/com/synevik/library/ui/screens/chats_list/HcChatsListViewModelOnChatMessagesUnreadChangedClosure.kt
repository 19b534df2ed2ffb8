package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import kotlinx.coroutines.CoroutineScope

/** The unread count of one chat changed: that chat is reloaded from the server. */
internal class HcChatsListViewModelOnChatMessagesUnreadChangedClosure(
    private val unreadMessagesCount: SUnreadMessagesCount?,
    private val viewModel: HcChatsListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatId = unreadMessagesCount?.chatId ?: return
        if (viewModel.chatsFlow.value.any { it.id == chatId }) {
            viewModel.loadChats(viewModel.currentRequest.copy(offset = 0))
        }
    }
}
