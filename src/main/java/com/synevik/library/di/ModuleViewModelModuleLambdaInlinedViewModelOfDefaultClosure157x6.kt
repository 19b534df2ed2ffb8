/*
 * Builds an HcKbBaseViewModel as a Koin definition: invoke takes the resolving scope and ignores
 * the passed parameters, fetching the locale getter, config getter, locale setter and SDK config
 * use cases from that scope with no qualifier. Each get fails with Koin's missing-definition error
 * if that use case is not declared in a loaded module.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x6 :
    Function2<Scope, ParametersHolder, HcKbBaseViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HcKbBaseViewModel {
        return HcKbBaseViewModel(
            getLocaleUseCase = scope.get(HcGetKbLocaleUseCase::class, null, null) as HcGetKbLocaleUseCase,
            getConfigUseCase = scope.get(HcGetKbConfigUseCase::class, null, null) as HcGetKbConfigUseCase,
            setLocaleUseCase = scope.get(HcSetKbLocaleUseCase::class, null, null) as HcSetKbLocaleUseCase,
            getSdkConfigUseCase = scope.get(HcGetSdkConfigUseCase::class, null, null) as HcGetSdkConfigUseCase
        )
    }
}
