/*
 * Koin definition function that builds HcKbCategoriesViewModel from three use cases looked up by
 * class in the resolving scope.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x4 :
    Function2<Scope, ParametersHolder, HcKbCategoriesViewModel> {
    /**
     * Lookups run in order and ignore params. If any of the three lacks a definition, Koin throws
     * and no view model is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HcKbCategoriesViewModel {
        val searchKbUseCase = scope.get(HcSearchKbUseCase::class, null, null) as HcSearchKbUseCase
        val getKbCategoriesUseCase = scope.get(HcGetKbCategoriesUseCase::class, null, null) as HcGetKbCategoriesUseCase
        val sdkConfigUseCase = scope.get(HcGetSdkConfigUseCase::class, null, null) as HcGetSdkConfigUseCase

        return HcKbCategoriesViewModel(
            searchKbUseCase = searchKbUseCase,
            getKbCategoriesUseCase = getKbCategoriesUseCase,
            sdkConfigUseCase = sdkConfigUseCase
        )
    }
}
