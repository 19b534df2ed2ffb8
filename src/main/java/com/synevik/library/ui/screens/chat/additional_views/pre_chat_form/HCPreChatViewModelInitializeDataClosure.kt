/*
 * Runs as a suspend closure over a coroutine scope, fetching through the view model's use case and
 * posting to its departments LiveData.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import com.synevik.library.ui.models.departments.DepartmentItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Loads the departments and publishes them; on a failure none, so the form still shows.
internal class HCPreChatViewModelInitializeDataClosure(
    private val viewModel: HCPreChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val departmentsLiveData = viewModel.departmentsLiveData
            val departments = viewModel.loadDepartmentsUseCase.execute()
            // A null result or null online list posts an empty list; each department keeps only
            // its id and name.
            departmentsLiveData.postValue(departments?.online.orEmpty().map { DepartmentItem(it.id, it.name) })
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine rather than posting an empty list.
            throw e
        } catch (e: Exception) {
            viewModel.departmentsLiveData.postValue(emptyList())
        }
    }
}
