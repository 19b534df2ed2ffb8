/*
 * Loads the knowledge base config for an HcKbBaseViewModel inside a coroutine. It posts Loading
 * first, stores the result of fetchConfig in model.config, and then posts Loaded.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import kotlinx.coroutines.CoroutineScope

internal class HcKbBaseViewModelLoadConfigClosure(
    private val model: HcKbBaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.viewState.postValue(HcKbConfigViewState.Loading)
            model.config = model.getConfigUseCase.fetchConfig()
            model.viewState.postValue(HcKbConfigViewState.Loaded())
        } catch (e: Exception) {
            e.printStackTrace()
            model.viewState.postValue(HcKbConfigViewState.Error(e))
        }
    }
}
