/*
 * Orders messages newest first by comparing their timestamps in reverse.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.models.messages.MessageModel
import kotlin.comparisons.compareValues

internal class MessagesDelegateImplMessagesInvokeSuspendInlinedSortedByDescendingClosure1x1 : Comparator<MessageModel> {
    /**
     * Swapping the arguments reverses the order: comparing timestamps 3 and 5 returns a positive
     * value, so 5 sorts first.
     */
    override fun compare(o1: MessageModel, o2: MessageModel): Int = compareValues(o2.timestamp, o1.timestamp)
}
