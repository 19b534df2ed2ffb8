/*
 * Flow adapter that maps each ChatData from the upstream flow to its customer, which may be null,
 * emitting once per upstream item and in the same order.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HcChatViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<ChatData>
) : Flow<HcUserModel?> {

    override suspend fun collect(collector: FlowCollector<HcUserModel?>) {
        upstream.collect { chatData ->
            collector.emit(chatData.customer)
        }
    }
}
