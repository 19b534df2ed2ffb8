/*
 * Koin definition function for HcKbArticleViewModel: invoke resolves five use cases from the scope
 * by class, with no qualifier, and hands them to the constructor by name.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x3 :
    Function2<Scope, ParametersHolder, HcKbArticleViewModel> {
    /**
     * params is unused, so nothing passed through parametersOf reaches the view model. A missing
     * definition for any of the five makes Koin throw before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HcKbArticleViewModel {
        val articleUseCase = scope.get(HcGetKbArticleUseCase::class, null, null) as HcGetKbArticleUseCase
        val getKbLocaleUseCase = scope.get(HcGetKbLocaleUseCase::class, null, null) as HcGetKbLocaleUseCase
        val getAgentUseCase = scope.get(HcGetAgentUseCase::class, null, null) as HcGetAgentUseCase
        val rateArticleUseCase = scope.get(HcRateArticleUseCase::class, null, null) as HcRateArticleUseCase
        val updateArticleViewersUseCase = scope.get(HcUpdateArticleViewersUseCase::class, null, null) as HcUpdateArticleViewersUseCase

        // Constructor names differ from the locals: for example, getKbLocaleUseCase goes to
        // localeUseCase and updateArticleViewersUseCase goes to viewersUseCase.
        return HcKbArticleViewModel(
            articleUseCase = articleUseCase,
            localeUseCase = getKbLocaleUseCase,
            agentUseCase = getAgentUseCase,
            rateUseCase = rateArticleUseCase,
            viewersUseCase = updateArticleViewersUseCase
        )
    }
}
