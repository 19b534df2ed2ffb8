package com.synevik.library.ui.screens.chats_list

import kotlinx.coroutines.CoroutineScope

internal class HcChatsListViewModelSubscribeOnEventsClosure2(
    private val viewModel: HcChatsListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeSocketEventsUseCase().collect(
            collector = SocketEventCollector(viewModel = viewModel)
        )
    }
}
