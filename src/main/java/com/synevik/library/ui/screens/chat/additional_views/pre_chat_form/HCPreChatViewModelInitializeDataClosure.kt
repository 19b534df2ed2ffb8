package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import kotlinx.coroutines.CoroutineScope

// Loads the departments and publishes them; failures are ignored.
internal class HCPreChatViewModelInitializeDataClosure(
    private val viewModel: HCPreChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val departmentsLiveData = viewModel.departmentsLiveData
            val departments = viewModel.loadDepartmentsUseCase.execute()
            departmentsLiveData.postValue(departments)
        } catch (e: Exception) {
        }
    }
}
