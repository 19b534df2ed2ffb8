/*
 * Turns the raw message list into the shown list: it sorts a copy with the comparator, passes it
 * through the delegate's doNewCheck and emits that result downstream.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.flow.FlowCollector

/** The shown messages: newest first, grouped and dated by the delegate. */
internal class MessagesDelegateImplMessagesClosure(
    private val delegate: MessagesDelegateImpl
) : suspend (FlowCollector<List<MessageModel>>, List<MessageModel>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<MessageModel>>, messages: List<MessageModel>) {
        val sorted = messages.sortedWith(MessagesDelegateImplMessagesInvokeSuspendInlinedSortedByDescendingClosure1x1())
        collector.emit(delegate.doNewCheck(sorted))
    }
}
