/*
 * Koin definition that builds an HcKbAuthenticationViewModel with the knowledge base sign-in use
 * case resolved, unqualified, from the given scope; the passed parameters are ignored, and
 * resolution fails if no such use case is declared.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.ui.screens.knowledge_base.restrictions.HcKbAuthenticationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x9 :
    Function2<Scope, ParametersHolder, HcKbAuthenticationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HcKbAuthenticationViewModel {
        return HcKbAuthenticationViewModel(
            signInKbUseCase = scope.get(HcSignInKbUseCase::class, null, null) as HcSignInKbUseCase
        )
    }
}
