package com.synevik.library.ui.screens.knowledge_base.base

import kotlinx.coroutines.CoroutineScope

internal class HcKbBaseViewModelLoadConfigClosure(
    private val model: HcKbBaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.viewState.j(HcKbConfigViewState.Loading)
            model.config = model.getConfigUseCase.fetchConfig()
            model.viewState.j(HcKbConfigViewState.Loaded())
        } catch (e: Exception) {
            e.printStackTrace()
            model.viewState.j(HcKbConfigViewState.Error(e))
        }
    }
}
