package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import kotlinx.coroutines.CoroutineScope

/** The first message created the chat: the screen now shows that chat. */
internal class HcChatViewModelOnChatCreatedClosure(
    private val viewModel: HcChatViewModel,
    private val chatData: NChatData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HcChatViewModelSetChatIdClosure(viewModel, chatData.id, false).invoke(scope)
    }
}
