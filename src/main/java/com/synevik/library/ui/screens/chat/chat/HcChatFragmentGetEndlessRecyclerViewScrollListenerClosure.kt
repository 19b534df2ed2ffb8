/*
 * Forwards the scroll listener's load-more callback to the fragment's view model, asking it to
 * load the requested page.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.list.EndlessRecyclerViewScrollListener

class HcChatFragmentGetEndlessRecyclerViewScrollListenerClosure(private val fragment: HcChatFragment) :
    EndlessRecyclerViewScrollListener() {

    /**
     * Passes the page number through unchanged and always asks for the state to be shown.
     */
    override fun onLoadMore(view: RecyclerView, page: Int) =
        fragment.viewModel.loadMessagesPage(
            page = page,
            showState = true
        )

}
