/*
 * Forwards a chat tap from the chats adapter to the fragment, which opens that chat.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter

internal class HcChatsListFragmentCreateChatsAdapterClosure(
    val fragment: HcChatsListFragment
) : ChatsAdapter.Listener {

    override fun onChatClicked(chat: ChatData) {
        fragment.openChat(chat)
    }
}
