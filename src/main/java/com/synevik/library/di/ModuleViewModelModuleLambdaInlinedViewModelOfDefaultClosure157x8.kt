/*
 * Koin definition that builds an HcParseUrlViewModel with the URL parsing use case resolved,
 * unqualified, from the given scope; the passed parameters are not used.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.ui.screens.url.HcParseUrlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x8 :
    Function2<Scope, ParametersHolder, HcParseUrlViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HcParseUrlViewModel {
        return HcParseUrlViewModel(
            useCase = scope.get(HcParseUrlUseCase::class, null, null) as HcParseUrlUseCase
        )
    }
}
