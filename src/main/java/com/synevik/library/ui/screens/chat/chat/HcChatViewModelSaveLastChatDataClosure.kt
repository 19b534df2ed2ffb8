/*
 * Suspend block that passes a possibly null chat id and its broadcast flag unchanged to the view
 * model's save-last-chat use case.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelSaveLastChatDataClosure(
    private val viewModel: HcChatViewModel,
    private val chatId: Int?,
    private val isBroadcast: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveLastChatIdUseCase.execute(chatId, isBroadcast)
    }
}
