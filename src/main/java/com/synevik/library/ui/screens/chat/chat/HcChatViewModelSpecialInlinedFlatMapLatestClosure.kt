package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.ChatState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the draft message flow of the chat in the latest state
internal class HcChatViewModelSpecialInlinedFlatMapLatestClosure(
    private val model: HcChatViewModel
) : suspend (FlowCollector<String?>, ChatState) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String?>, chatState: ChatState) {
        collector.emitAll(
            model.observeDraftMessageUseCase.getDraftMessageFlow(chatId = chatState.chatId)
        )
    }
}
