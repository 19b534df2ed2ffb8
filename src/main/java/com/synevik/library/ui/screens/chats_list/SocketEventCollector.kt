package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SocketEventCollector(
    private val viewModel: HcChatsListViewModel
) : FlowCollector<SocketRepository.SocketEvent> {

    override suspend fun emit(value: SocketRepository.SocketEvent) {
        viewModel.logger.debug("Received socket event: $value")

        // Any non-idle socket event while the list is still idle starts loading the chats
        if (value !is SocketRepository.SocketEvent.Idle
            && viewModel.state.value is ChatsListViewState.Idle
        ) {
            viewModel.loadChats()
        }

        when (value) {
            is SocketRepository.SocketEvent.GotNewChat -> {
                val newChat = viewModel.chatInfoMapper.map(value.newChat)
                viewModel.newChat(newChat)
            }
            is SocketRepository.SocketEvent.ChatChanged -> {
                val updatedChat =
                    viewModel.chatChangedMapper.map(value.chatChanged)
                viewModel.updateChat(updatedChat)
            }
            is SocketRepository.SocketEvent.ChatDeleted -> {
                val chatInfo = viewModel.chatInfoMapper.map(value.deletedChat)
                viewModel.chatDeleted(chatInfo)
            }
            is SocketRepository.SocketEvent.NewMessage -> {
                val message = viewModel.messageInfoMapper.map(value.message)
                viewModel.newMessage(message)
            }
            is SocketRepository.SocketEvent.ChatsUnreadChanged -> {
                viewModel.unreadChatsCount = value.unreadChatsCount.count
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
