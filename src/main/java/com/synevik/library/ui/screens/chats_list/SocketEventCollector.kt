package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SocketEventCollector(
    private val viewModel: HcChatsListViewModel
) : FlowCollector<SocketRepository.SocketEvent> {

    override suspend fun emit(value: SocketRepository.SocketEvent) {
        viewModel.logger.debug("SocketEventCollector", "Received socket event: $value")

        // Any non-idle socket event while the list is still idle starts loading the chats
        if (value !is SocketRepository.SocketEvent.Idle
            && viewModel.viewState.value is ChatsListViewState.Idle
        ) {
            viewModel.loadChats()
        }

        when (value) {
            is SocketRepository.SocketEvent.GotNewChat -> {
                val newChat = viewModel.chatsMapper.map(value.new)
                viewModel.newChat(newChat)
            }
            is SocketRepository.SocketEvent.ChatChanged -> {
                val updatedChat =
                    viewModel.chatChangedMapper.map(value.changed)
                viewModel.updateChat(updatedChat)
            }
            is SocketRepository.SocketEvent.ChatDeleted -> {
                val chatInfo = viewModel.chatsMapper.map(value.deleted)
                viewModel.chatDeleted(chatInfo)
            }
            is SocketRepository.SocketEvent.NewMessage -> {
                val message = viewModel.messageMapper.map(value.message)
                viewModel.newMessage(message)
            }
            is SocketRepository.SocketEvent.ChatsUnreadChanged -> {
                viewModel.unreadChatsCount = value.unreadChatsCount?.count ?: 0
            }
            is SocketRepository.SocketEvent.ChatMessagesUnreadChanged -> {
                viewModel.launch(
                    block = HcChatsListViewModelOnChatMessagesUnreadChangedClosure(
                        value.unreadMessagesCount,
                        viewModel
                    )
                )
            }
            SocketRepository.SocketEvent.Idle -> { }
            else -> { }
        }
    }
}
