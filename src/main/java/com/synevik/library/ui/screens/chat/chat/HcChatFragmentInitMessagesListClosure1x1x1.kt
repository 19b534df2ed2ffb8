/*
 * Watches inserts into the messages adapter, reacting only to those at position 0, the position it
 * scrolls to for new messages. It either follows new messages or counts new agent messages on the
 * scroll-down button.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.messages.MessageModel

class HcChatFragmentInitMessagesListClosure1x1x1(private val fragment: HcChatFragment) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            val messagesAdapter = fragment.messagesAdapter
            val message = messagesAdapter.messages.firstOrNull()
            val isAgentMessage = message?.from == MessageModel.From.AGENT

            fragment.binding!!.let { b ->

                val scrolledToBottom = fragment.binding!!.messagesList.let {
                    // The list counts as at the bottom when the offset is within 10 of the
                    // maximum. For example, with range 2000 and height 800, any offset above 1190
                    // qualifies.
                    it.computeVerticalScrollOffset() + 10 > it.computeVerticalScrollRange() - it.height
                }

                // Near the bottom: follow new messages, otherwise count new agent messages on the button
                if (scrolledToBottom) {
                    b.messagesList.scrollToPosition(0)
                } else if (isAgentMessage) {
                    b.fabDown.apply {
                        // The whole inserted batch is added to the count, judged only by the
                        // sender of the first message.
                        number += itemCount
                        setNumber(number)
                        show()
                    }
                }
            }
        }
    }

}
