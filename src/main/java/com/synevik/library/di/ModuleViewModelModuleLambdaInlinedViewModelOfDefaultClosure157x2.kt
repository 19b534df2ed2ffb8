/*
 * Koin definition function for HCPreChatViewModel: invoke resolves a pre-chat delegate and two use
 * cases from the scope by class, ignores the call parameters and passes the three in by name.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HCPreChatViewModel
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x2 :
    Function2<Scope, ParametersHolder, HCPreChatViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HCPreChatViewModel {
        // preChatModule registers PreChatDelegateImpl as a factory, so each view model built here
        // gets its own delegate rather than a shared one.
        val delegate = scope.get(PreChatDelegateImpl::class, null, null) as PreChatDelegateImpl
        val loadDepartmentsUseCase = scope.get(HcLoadDepartmentsUseCase::class, null, null) as HcLoadDepartmentsUseCase
        val useCase = scope.get(HcPreChatDataUseCase::class, null, null) as HcPreChatDataUseCase

        return HCPreChatViewModel(
            preChatDelegate = delegate,
            loadDepartmentsUseCase = loadDepartmentsUseCase,
            preChatDataUseCase = useCase
        )
    }
}
