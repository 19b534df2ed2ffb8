package com.synevik.library.ui.screens.chats_list

import androidx.recyclerview.widget.RecyclerView

/** A chat inserted at the top scrolls the list back to it. */
internal class HcChatsListFragmentCreateChatsAdapterClosure2x1(
    private val fragment: HcChatsListFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            fragment.binding?.chatsList?.post(ChatsListRefreshStarter(fragment, 1))
        }
    }
}
