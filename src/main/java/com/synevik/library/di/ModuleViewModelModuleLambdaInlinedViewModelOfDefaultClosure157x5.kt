/*
 * Koin definition function that builds HcKbCategoryDetailsViewModel from two use cases resolved by
 * class.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x5 :
    Function2<Scope, ParametersHolder, HcKbCategoryDetailsViewModel> {
    /**
     * Call parameters are ignored. Matched by name, sdkConfigUseCase goes to hcGetSdkConfigUseCase
     * and categoryUseCase goes to getKbCategoryUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HcKbCategoryDetailsViewModel {
        val sdkConfigUseCase = scope.get(HcGetSdkConfigUseCase::class, null, null) as HcGetSdkConfigUseCase
        val categoryUseCase = scope.get(HcGetKbCategoryUseCase::class, null, null) as HcGetKbCategoryUseCase

        return HcKbCategoryDetailsViewModel(
            hcGetSdkConfigUseCase = sdkConfigUseCase,
            getKbCategoryUseCase = categoryUseCase
        )
    }
}
