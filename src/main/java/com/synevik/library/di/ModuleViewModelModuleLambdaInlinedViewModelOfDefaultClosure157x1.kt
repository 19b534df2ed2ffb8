/*
 * Builds an HcChatsListViewModel from a Koin scope. The class is a Koin definition function:
 * invoke looks up each of the view model's seventeen dependencies by class, with no qualifier, and
 * passes them to the constructor by name. Each lookup follows the kind of its own definition.
 * Singletons, such as HcLogger as registered in loggerModule, come back as the shared instance,
 * while factory definitions yield a fresh object per view model.
 */
package com.synevik.library.di

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.HcChatsListViewModel
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x1 :
    Function2<Scope, ParametersHolder, HcChatsListViewModel> {
    /**
     * params is ignored, so values passed with parametersOf when the view model is requested never
     * reach it; every dependency comes from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HcChatsListViewModel {
        // Lookups run one after another in this order. If any class has no definition, Koin throws
        // and the view model is never built, and objects already created by earlier factory
        // lookups are dropped.
        val observeAgentsUseCase =
            scope.get(HcObserveAgentsUseCase::class, null, null) as HcObserveAgentsUseCase
        val observeAllDraftMessageUseCase =
            scope.get(HcObserveAllDraftMessagesUseCase::class, null, null) as HcObserveAllDraftMessagesUseCase
        val chatsMapper =
            scope.get(NChatDataToChatInfoMapper::class, null, null) as NChatDataToChatInfoMapper
        val messageMapper =
            scope.get(NMessageToChatInfoMapper::class, null, null) as NMessageToChatInfoMapper
        val chatChangedMapper =
            scope.get(SChatChangedToChatInfoMapper::class, null, null) as SChatChangedToChatInfoMapper
        val chatsPageUseCase =
            scope.get(HcChatsPageUseCase::class, null, null) as HcChatsPageUseCase
        val getAgentUseCase =
            scope.get(HcGetAgentUseCase::class, null, null) as HcGetAgentUseCase
        val getSdkConfigUseCase =
            scope.get(HcGetSdkConfigUseCase::class, null, null) as HcGetSdkConfigUseCase
        val getUserModelUseCase =
            scope.get(HcGetUserModelUseCase::class, null, null) as HcGetUserModelUseCase
        val observeSocketStatusUseCase =
            scope.get(HcObserveSocketStatusUseCase::class, null, null) as HcObserveSocketStatusUseCase
        val observeSocketEventsUseCase =
            scope.get(HcObserveSocketEventsUseCase::class, null, null) as HcObserveSocketEventsUseCase
        val chatsUpdatesDelegate =
            scope.get(ChatsUpdatesDelegate::class, null, null) as ChatsUpdatesDelegate
        val customerInitializedUseCase =
            scope.get(HcCustomerInitializedUseCase::class, null, null) as HcCustomerInitializedUseCase
        // Kept under a shorter local name, this value is passed below as
        // observeCurrentChatStateUseCase.
        val customerStateUseCase =
            scope.get(HcObserveCurrentChatStateUseCase::class, null, null) as HcObserveCurrentChatStateUseCase
        val chatsThresholdWarden =
            scope.get(ChatsThresholdWarden::class, null, null) as ChatsThresholdWarden
        val initSocketRepositoryUseCase =
            scope.get(HcInitSocketRepositoryUseCase::class, null, null) as HcInitSocketRepositoryUseCase
        val logger =
            scope.get(HcLogger::class, null, null) as HcLogger

        // Named arguments tie each value to its parameter, so the lookups above can be reordered
        // without changing which value reaches which parameter.
        return HcChatsListViewModel(
            observeAgentsUseCase = observeAgentsUseCase,
            observeAllDraftMessageUseCase = observeAllDraftMessageUseCase,
            chatsMapper = chatsMapper,
            messageMapper = messageMapper,
            chatChangedMapper = chatChangedMapper,
            chatsPageUseCase = chatsPageUseCase,
            getAgentUseCase = getAgentUseCase,
            getSdkConfigUseCase = getSdkConfigUseCase,
            getUserModelUseCase = getUserModelUseCase,
            observeSocketStatusUseCase = observeSocketStatusUseCase,
            observeSocketEventsUseCase = observeSocketEventsUseCase,
            chatsUpdatesDelegate = chatsUpdatesDelegate,
            customerInitializedUseCase = customerInitializedUseCase,
            observeCurrentChatStateUseCase = customerStateUseCase,
            chatsThresholdWarden = chatsThresholdWarden,
            initSocketRepositoryUseCase = initSocketRepositoryUseCase,
            logger = logger
        )
    }
}
