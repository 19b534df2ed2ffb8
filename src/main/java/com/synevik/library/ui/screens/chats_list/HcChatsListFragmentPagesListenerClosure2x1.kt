/*
 * Requests more chats whenever the fragment's list scrolls near its end, keeping the current
 * search query.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.chat.ChatsQuery
import com.synevik.library.utils.list.EndlessRecyclerViewScrollListener

internal class HcChatsListFragmentPagesListenerClosure2x1(val fragment: HcChatsListFragment) :
    EndlessRecyclerViewScrollListener() {

    override fun onLoadMore(view: RecyclerView, totalItemsCount: Int) {
        val viewModel = fragment.getViewModel()
        // Pairs the current query text with the count of items already in the list.
        viewModel.loadChats(ChatsQuery.of(viewModel.currentRequest.query, totalItemsCount))
    }
}
