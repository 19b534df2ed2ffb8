/*
 * Runs one of many callback bodies or Koin module declarations, picked by the index fixed when the
 * object is built. invoke switches on that index. The low indices treat the argument as a callback
 * value, such as a location, a throwable, a log entry or a theme builder. Indices 18 to 27 cast it
 * to a Koin Module and register bean definitions on it; each registration builds a root-scope
 * BeanDefinition and hands it, with the module, to a ViewHelper create method. Index 12 returns a
 * Boolean and every other branch returns Unit. The file-level Suppress lets the code reach members
 * the libraries mark internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks9

import android.content.SharedPreferences
import android.location.Location
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.DisplayPair
import com.app.foodmandu.model.LogActionDto
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.SwitchedFunction2
import com.gapps.library.api.VideoService
import com.google.gson.Gson
import com.synevik.library.core.SyneVikViewModel
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.HCChatAreaTheme
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.core.options.theme.HCSystemAlertsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.theme.HCToolbarAreaTheme
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x1
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x2
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x3
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x4
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x5
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x6
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x7
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x8
import com.synevik.library.di.ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x9
import com.synevik.library.di.knowledgeBaseModule
import com.synevik.library.di.libraryPackagePrefix
import com.synevik.library.di.uploadModule
import com.synevik.library.di.useCaseModule
import com.synevik.library.repository.AgentModelProvider
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageSocketEditToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NTechToMessageTechMapper
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelFromDbMapper
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelToDbMapper
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.BooleanParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DateParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DefaultParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.SystemParserPlaceholderStrategyI
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TechParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.repository.storage.database.HcSdkDatabase
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository
import com.synevik.library.repository.storage.local.settings.HcSdkOptionsProvider
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.EnableDebugModeUseCase
import com.synevik.library.repository.use_cases.GetUnsentMessagesUseCase
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCurrentCustomerIdUseCase
import com.synevik.library.repository.use_cases.HcCurrentDeviceIdUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetAgentsListUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetKbPrimaryLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserDeviceDataUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibleUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetOrganizationOnlineUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HCPreChatViewModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.TitleHolder
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulatorImpl
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.TestMessagesDelegateImpl
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.HcChatsListViewModel
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheetViewModel
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleViewModel
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseViewModel
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsViewModel
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesViewModel
import com.synevik.library.ui.screens.knowledge_base.restrictions.HcKbAuthenticationViewModel
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import com.synevik.library.ui.screens.url.HcParseUrlViewModel
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.theme_controller.ThemeController
import app.di.definitions.DefinitionFactory
import app.di.definitions.MapperLambda
import app.di.definitions.ModuleDefinitions
import app.di.definitions.ParamLambda
import app.di.definitions.SocketUseCaseLambda
import app.helpers.ViewHelper
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.qualifier._q
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * One function object for several callbacks and Koin module bodies, chosen by [index].
 */
class KoinModuleLambda(@JvmField val index: Int) : (Any?) -> Any {

    /**
     * Registers twelve view models as Kind.Factory definitions, after pulling in
     * knowledgeBaseModule. p1 must be a Koin Module: another type throws ClassCastException, and
     * null fails the non-null cast. In Koin a factory definition builds a new instance on each
     * request, so no two screens share one of these view models through this module. Index 23 of
     * invoke delegates here.
     */
    private fun defineViewModels(p1: Any?): Any {
        val module = p1 as Module
        // The value of libraryPackagePrefix is thrown away. The bare read of the top-level
        // property makes the class that holds it initialise before any definition below is built,
        // like the static read in the location callback. The same read opens every module body in
        // this class.
        libraryPackagePrefix
        // includes makes knowledgeBaseModule part of this module, so loading this module into Koin
        // also loads that module's definitions. Removing the call leaves them unregistered unless
        // another module loads them.
        module.includes(knowledgeBaseModule)
        // The kind, the empty secondary-type list and the root qualifier are built once and reused
        // by all twelve entries. An empty list means each definition answers only to its primary
        // class and to no interface.
        val kind = Kind.Factory
        val list = emptyList<KClass<*>>()
        // _root_ names Koin's root scope, so these definitions resolve from the global container
        // through plain get or inject calls. A different name would put them in a scope of that
        // name instead.
        val rootQualifier = _q("_root_")
        // The factory variable is reassigned for each entry, and each create call gets the same
        // module. Koin keys a definition by class plus qualifier. With a null qualifier only one
        // definition per class can live here, so a second HcChatViewModel-style entry of the same
        // class would need its own qualifier.
        var factory: InstanceFactory<*> = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, SyneVikViewModel::class, null, DefinitionFactory(3), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcChatViewModel::class, null, DefinitionFactory(14), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, SyneVikMainViewModel::class, null, DefinitionFactory(16), kind, list), module)
        KoinDefinition(module, factory)
        // From here on, the build routines come from the
        // ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x1 to 157x9 classes
        // instead of DefinitionFactory. Each is constructed afresh and handed to Koin as the
        // definition for the paired view model. The registration steps do not change.
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcChatsListViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x1(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HCPreChatViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x2(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcKbArticleViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x3(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcKbCategoriesViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x4(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcKbCategoryDetailsViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x5(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcKbBaseViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x6(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MediaPickerBottomSheetViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x7(), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcParseUrlViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x8(), kind, list), module)
        KoinDefinition(module, factory)
        // Last view-model entry. Adding another view model means repeating this pair of lines with
        // its class and definition object, since nothing loops over a list.
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcKbAuthenticationViewModel::class, null, ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x9(), kind, list), module)
        KoinDefinition(module, factory)
        // Unit keeps the helper's result compatible with the Any return type of invoke, which
        // returns it unchanged.
        return Unit
    }

    /**
     * Registers chat helpers and mixes both kinds. ChatsThresholdWarden, ChatsUpdatesDelegate and
     * LogsAccumulatorImpl are singletons, one shared instance per container. MessagesDelegateImpl,
     * ChatWarden, TestMessagesDelegateImpl and EnableDebugModeUseCase are factories, built anew
     * per request. Changing an entry from one kind to the other changes whether its state is
     * shared between consumers. Index 25 delegates here.
     */
    private fun defineChatServices(p1: Any?): Any {
        val module = p1 as Module
        libraryPackagePrefix
        // kind holds Singleton and factoryKind, declared further down, holds Factory. Which
        // variable an entry passes decides its lifetime, so check it when adding or moving a line.
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val rootQualifier = _q("_root_")
        // The threshold warden and updates delegate are singletons, so every consumer that
        // resolves them sees the same object and whatever it holds.
        var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, ChatsThresholdWarden::class, null, ModuleDefinitions(25), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, ChatsUpdatesDelegate::class, null, ModuleDefinitions(26), kind, list), module)
        KoinDefinition(module, factory)
        val factoryKind = Kind.Factory
        // The message delegate and chat warden are factories, so each consumer gets its own
        // instance and state does not leak between them.
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessagesDelegateImpl::class, null, ModuleDefinitions(27), factoryKind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, ChatWarden::class, null, ModuleDefinitions(28), factoryKind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, TestMessagesDelegateImpl::class, null, ModuleDefinitions(29), factoryKind, list), module)
        KoinDefinition(module, factory)
        // The build routine now comes from SocketUseCaseLambda objects rather than
        // ModuleDefinitions. Only the definition source changes.
        factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, EnableDebugModeUseCase::class, null, SocketUseCaseLambda(0), factoryKind, list), module)
        KoinDefinition(module, factory)
        // This entry passes kind, not factoryKind, so LogsAccumulatorImpl returns to singleton
        // lifetime and one accumulator serves every requester.
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, LogsAccumulatorImpl::class, null, SocketUseCaseLambda(1), kind, list), module)
        KoinDefinition(module, factory)
        return Unit
    }

    /**
     * Registers the database and its access objects as three unqualified singletons:
     * HcSdkDatabase, RoomRepository and FilesDao. As singletons, every consumer shares one
     * instance of each within the container. Index 26 delegates here, and p1 must be a Koin
     * Module.
     */
    private fun defineDatabase(p1: Any?): Any {
        val module = p1 as Module
        libraryPackagePrefix
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val rootQualifier = _q("_root_")
        // HcSdkDatabase has no qualifier, so any unqualified request for it resolves to this
        // definition. A second unqualified HcSdkDatabase entry would share its key.
        var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcSdkDatabase::class, null, ModuleDefinitions(18), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, RoomRepository::class, null, ModuleDefinitions(19), kind, list), module)
        KoinDefinition(module, factory)
        // FilesDao is registered as its own singleton, so consumers can ask for it directly rather
        // than going through the database object.
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, FilesDao::class, null, ModuleDefinitions(20), kind, list), module)
        KoinDefinition(module, factory)
        return Unit
    }

    /**
     * Registers preference stores and the repositories built over them, all as singletons. Four
     * SharedPreferences entries differ only by qualifier. SettingsRepository is also exposed as
     * ThemeController.DefaultThemeProvider through binds. Index 27 delegates here.
     */
    private fun defineStorage(p1: Any?): Any {
        val module = p1 as Module
        libraryPackagePrefix
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val rootQualifier = _q("_root_")
        // SharedPreferences is registered four times, and only the StringQualifier tells the
        // entries apart. A consumer must ask with named secure, settings, advanced or customer. An
        // unqualified request for SharedPreferences matches none of these four keys.
        var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SharedPreferences::class, StringQualifier("secure"), ModuleDefinitions(2), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SharedPreferences::class, StringQualifier("settings"), ModuleDefinitions(4), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SharedPreferences::class, StringQualifier("advanced"), ModuleDefinitions(5), kind, list), module)
        KoinDefinition(module, factory)
        // The customer qualifier on SharedPreferences is separate from the customer qualifier on
        // MessagesSender in index 20. Qualifiers only separate entries of the same class, so the
        // shared name is harmless.
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SharedPreferences::class, StringQualifier("customer"), ModuleDefinitions(6), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SecureRepository::class, null, ModuleDefinitions(7), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, DomainRepository::class, null, ModuleDefinitions(8), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, SettingsRepository::class, null, ModuleDefinitions(9), kind, list), module)
        // binds adds ThemeController.DefaultThemeProvider as a secondary type of the
        // SettingsRepository singleton. A request for that interface yields the same instance. It
        // is the only place in this helper where the KoinDefinition wrapper is used further.
        KoinDefinition(module, factory).binds(arrayOf(ThemeController.DefaultThemeProvider::class))
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcSdkOptionsProvider::class, null, ModuleDefinitions(10), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, CustomerRepository::class, null, ModuleDefinitions(11), kind, list), module)
        KoinDefinition(module, factory)
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, AdvancedSettingsRepository::class, null, ModuleDefinitions(12), kind, list), module)
        KoinDefinition(module, factory)
        // InMemoryRepository is a singleton as well, so whatever it holds lasts as long as the
        // Koin container that owns it.
        factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, InMemoryRepository::class, null, ModuleDefinitions(3), kind, list), module)
        KoinDefinition(module, factory)
        return Unit
    }

    /**
     * Dispatches on index. The casts inside each branch fix the argument type: a mismatched
     * argument throws ClassCastException, and a null throws in every branch whose cast targets a
     * non-null type. Indices 23 and 25 to 27 call the private helpers. Any index not listed,
     * negative ones included, falls into else.
     */
    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> {
                // The cast is to a nullable Location, so a null argument is accepted and takes the
                // fallback path below.
                val location = p1 as Location?
                // static read kept for the class initialisation it triggers
                BaseMvpActivity.sessionExpired
                // With a null location both cached fields become the string "0". Otherwise
                // Double.toString is used, so a latitude of 27.7 is stored as "27.7". Both fields
                // are assigned on every call, so they come from the same location or fall back
                // together.
                LocationPreference.cachedLatitude = location?.latitude?.toString() ?: "0"
                LocationPreference.cachedLongitude = location?.longitude?.toString() ?: "0"
                Unit
            }
            1 -> {
                // The cast is the whole body. A null or a GeneralSuccessResponse returns Unit, any
                // other type throws ClassCastException, and nothing in the response is read.
                p1 as GeneralSuccessResponse?
                Unit
            }
            // Index 2 requires a non-null Throwable. A null argument fails the cast before the
            // message is touched, and the message read is not kept.
            2 -> {
                (p1 as Throwable).localizedMessage
                Unit
            }
            // Index 3 requires a non-null LogActionDto. Its text is read and not stored, so the
            // branch ends in Unit with no change to any state.
            3 -> {
                (p1 as LogActionDto).msgText
                Unit
            }
            // Indices 4, 13, 14, 16 and 17 share this body: print the throwable's stack trace to
            // standard error and return Unit. Because they are separate indices, editing one body
            // leaves the others unchanged.
            4 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            // Indices 5 to 11 only check the type of a nullable theme builder and return Unit
            // without setting anything, so the builder keeps the values it already had. Indices 7
            // and 8 both take HCPreChatTheme.Builder, and 5, 9 and 11 all take
            // HCAvatarTheme.Builder.
            5 -> {
                p1 as HCAvatarTheme.Builder?
                Unit
            }
            // Because the cast is nullable, a null builder passes and returns Unit. Only a builder
            // of another theme class throws.
            6 -> {
                p1 as HCSystemAlertsTheme.Builder?
                Unit
            }
            7 -> {
                p1 as HCPreChatTheme.Builder?
                Unit
            }
            8 -> {
                p1 as HCPreChatTheme.Builder?
                Unit
            }
            9 -> {
                p1 as HCAvatarTheme.Builder?
                Unit
            }
            // The message-area builder is checked the same way. Passing the wrong builder class
            // throws ClassCastException, which is the one observable effect of these branches.
            10 -> {
                p1 as HCMessageAreaTheme.Builder?
                Unit
            }
            11 -> {
                p1 as HCAvatarTheme.Builder?
                Unit
            }
            // Index 12 is the predicate branch and the only one that returns a Boolean.
            12 -> {
                val pair = p1 as DisplayPair
                // Kotlin == compares string content and is null-safe. The result is true only for
                // exactly "PENDINGORDERS": "pendingorders", a trailing space or a null type all
                // give false.
                pair.type == "PENDINGORDERS"
            }
            13 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            // Same body as index 4. The throwable must be non-null, and its trace goes to standard
            // error.
            14 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            // Same body as index 3. A null or non-LogActionDto argument throws, and otherwise
            // nothing changes.
            15 -> {
                (p1 as LogActionDto).msgText
                Unit
            }
            16 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            17 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            // Index 18 registers ThemeController and AgentModelProvider as root-scope singletons
            // on the passed Module.
            18 -> {
                val module = p1 as Module
                libraryPackagePrefix
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, ThemeController::class, null, ModuleDefinitions(13), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, AgentModelProvider::class, null, ModuleDefinitions(14), kind, list), module)
                // binds makes IAgentModelProvider resolve to this same AgentModelProvider
                // singleton, so code asking for the interface and code asking for the class share
                // one instance. Without the binds call, the interface has no definition in this
                // module.
                KoinDefinition(module, factory).binds(arrayOf(IAgentModelProvider::class))
                Unit
            }
            // Index 19 registers the message and chat mappers, the placeholder parser strategies
            // and the text-parsing tools. Mappers are factories, while the parser strategies and
            // the parser factory are singletons.
            19 -> {
                val module = p1 as Module
                libraryPackagePrefix
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                // Map::class carries no type arguments, so the replacementData qualifier is all
                // that separates this singleton from any other Map definition. Consumers must ask
                // for Map with that exact name.
                var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, Map::class, StringQualifier("replacementData"), MapperLambda(19), kind, list), module)
                KoinDefinition(module, factory)
                // From here on, kind still means Singleton and factoryKind means Factory. The
                // mapper entries that follow use factoryKind, so each request builds a new mapper.
                val factoryKind = Kind.Factory
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NMessageToMessageItemMapper::class, null, DefinitionFactory(1), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessageOutModelToMessageItemMapper::class, null, DefinitionFactory(2), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessageSocketEditToMessageItemMapper::class, null, DefinitionFactory(4), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessageMappers::class, null, DefinitionFactory(5), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NCustomerToHcUserModelMapper::class, null, DefinitionFactory(6), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NChatDataToChatInfoMapper::class, null, DefinitionFactory(7), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NMessageToChatInfoMapper::class, null, DefinitionFactory(8), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, SChatChangedToChatInfoMapper::class, null, DefinitionFactory(9), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NTechToMessageTechMapper::class, null, DefinitionFactory(10), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, NContentItemToMessageContentMapper::class, null, MapperLambda(20), factoryKind, list), module)
                KoinDefinition(module, factory)
                // The enum constant is captured once and used as the qualifier for two entries
                // below, keeping their qualifiers identical.
                val from = MessageModel.From.CUSTOMER
                // named with an enum value builds a qualifier from that constant. A consumer must
                // resolve TextBundleToMessagePartMapper with named(MessageModel.From.CUSTOMER),
                // and an unqualified lookup finds nothing here.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, TextBundleToMessagePartMapper::class, named(from), MapperLambda(21), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessageOutModelToDbMapper::class, null, MapperLambda(23), factoryKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, MessageOutModelFromDbMapper::class, null, MapperLambda(24), factoryKind, list), module)
                KoinDefinition(module, factory)
                // The placeholder strategies switch back to kind, so each is a singleton shared by
                // every parser that resolves it.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, BooleanParserPlaceholderStrategy::class, null, MapperLambda(25), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, DateParserPlaceholderStrategy::class, null, MapperLambda(26), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, DefaultParserPlaceholderStrategy::class, null, MapperLambda(27), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, TechParserPlaceholderStrategy::class, null, MapperLambda(28), kind, list), module)
                // binds exposes the TechParserPlaceholderStrategy singleton as
                // SystemParserPlaceholderStrategyI too, so both types yield one object.
                KoinDefinition(module, factory).binds(arrayOf(SystemParserPlaceholderStrategyI::class))
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, TextParserFactory::class, null, MapperLambda(29), kind, list), module)
                KoinDefinition(module, factory)
                // TextParsingTools is a factory under the same CUSTOMER enum qualifier as the part
                // mapper above. Lookups need that qualifier too.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, TextParsingTools::class, named(from), DefinitionFactory(0), factoryKind, list), module)
                KoinDefinition(module, factory)
                Unit
            }
            // Index 20 first includes uploadModule, so loading this module also loads it. It then
            // registers the message sender, its chain and its cache, all under the customer
            // qualifier.
            20 -> {
                val module = p1 as Module
                libraryPackagePrefix
                module.includes(uploadModule)
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                // MessagesSender is a singleton under customer, so every consumer asking with that
                // qualifier shares one sender.
                var factory: InstanceFactory<*> = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, MessagesSender::class, StringQualifier("customer"), DefinitionFactory(12), kind, list), module)
                KoinDefinition(module, factory)
                val factoryKind = Kind.Factory
                // SendMessageChain is a factory, so each resolution builds a new chain while the
                // sender and cache around it stay shared.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, SendMessageChain::class, StringQualifier("customer"), DefinitionFactory(13), factoryKind, list), module)
                KoinDefinition(module, factory)
                // MessageSenderCache is a singleton under the same customer qualifier. A cache
                // under another qualifier would be a separate instance with separate contents.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, MessageSenderCache::class, StringQualifier("customer"), DefinitionFactory(15), kind, list), module)
                KoinDefinition(module, factory)
                Unit
            }
            // Index 21 registers networking: an okhttp3 Cache, Gson, an Authenticator, five
            // OkHttpClient variants, the API interfaces and HcRemoteRepository.
            21 -> {
                val module = p1 as Module
                libraryPackagePrefix
                // Unlike most bodies here, kind is Factory and singleKind, declared below, is
                // Singleton. Read each entry's kind argument with that in mind.
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                // Cache uses kind, which is Factory here, so each resolution builds a new Cache
                // object.
                var factory: InstanceFactory<*> = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, Cache::class, null, DefinitionFactory(17), kind, list), module)
                KoinDefinition(module, factory)
                val singleKind = Kind.Singleton
                // Gson and the Authenticator are singletons, shared by everything that resolves
                // them.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, Gson::class, null, DefinitionFactory(23), singleKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, Authenticator::class, null, DefinitionFactory(24), singleKind, list), module)
                KoinDefinition(module, factory)
                // OkHttpClient is registered five times as a factory, told apart only by the
                // device, video, organization, kb and auth qualifiers. Each request builds a new
                // client, and an unqualified request for OkHttpClient matches none of them.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, OkHttpClient::class, StringQualifier("device"), DefinitionFactory(25), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, OkHttpClient::class, StringQualifier("video"), DefinitionFactory(26), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, OkHttpClient::class, StringQualifier("organization"), DefinitionFactory(27), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, OkHttpClient::class, StringQualifier("kb"), DefinitionFactory(28), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, OkHttpClient::class, StringQualifier("auth"), DefinitionFactory(29), kind, list), module)
                KoinDefinition(module, factory)
                // HcApi is registered twice as a singleton, under device and under organization.
                // Consumers must name the one they need.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcApi::class, StringQualifier("device"), ModuleDefinitions(0), singleKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcApi::class, StringQualifier("organization"), ModuleDefinitions(1), singleKind, list), module)
                KoinDefinition(module, factory)
                // AuthApi and KbApi carry the auth and kb qualifiers, so they are resolved by name
                // like the clients.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, AuthApi::class, StringQualifier("auth"), DefinitionFactory(18), singleKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, KbApi::class, StringQualifier("kb"), DefinitionFactory(19), singleKind, list), module)
                KoinDefinition(module, factory)
                // BotApi is qualified as gateway, so consumers must request it with that name.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, BotApi::class, StringQualifier("gateway"), DefinitionFactory(20), singleKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, VideoService::class, null, DefinitionFactory(21), singleKind, list), module)
                KoinDefinition(module, factory)
                // HcRemoteRepository is an unqualified singleton, so the whole container shares
                // one remote repository.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcRemoteRepository::class, null, DefinitionFactory(22), singleKind, list), module)
                KoinDefinition(module, factory)
                Unit
            }
            // Index 22 includes useCaseModule and then registers the use cases. All are factories
            // except HcAuthUseCase, so a new use-case object is built per request in every other
            // case.
            22 -> {
                val module = p1 as Module
                libraryPackagePrefix
                module.includes(useCaseModule)
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                // Build routines come from SocketUseCaseLambda, ParamLambda, SwitchedFunction2 and
                // MapperLambda objects. Only that argument and the class change from entry to
                // entry.
                var factory: InstanceFactory<*> = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, GetUnsentMessagesUseCase::class, null, SocketUseCaseLambda(2), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcMessagesPageUseCase::class, null, SocketUseCaseLambda(13), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcLogoutUseCase::class, null, SocketUseCaseLambda(24), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcUpdateUserUseCase::class, null, ParamLambda(5), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetUserDeviceDataUseCase::class, null, SwitchedFunction2(18), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetChatVisibleUseCase::class, null, SwitchedFunction2(29), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetOrganizationOnlineUseCase::class, null, MapperLambda(10), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcLoadApplicationUseCase::class, null, MapperLambda(16), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcChatsPageUseCase::class, null, MapperLambda(17), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcCurrentCustomerIdUseCase::class, null, MapperLambda(18), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcCurrentDeviceIdUseCase::class, null, SocketUseCaseLambda(3), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcCustomerInitializedUseCase::class, null, SocketUseCaseLambda(4), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcLoadDepartmentsUseCase::class, null, SocketUseCaseLambda(5), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcPreChatDataUseCase::class, null, SocketUseCaseLambda(6), kind, list), module)
                KoinDefinition(module, factory)
                val singleKind = Kind.Singleton
                // HcAuthUseCase is the one singleton in this body. Any state it keeps is shared by
                // every consumer, unlike the use cases around it.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, HcAuthUseCase::class, null, SocketUseCaseLambda(7), singleKind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcReadChatUseCase::class, null, SocketUseCaseLambda(8), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcPingUseCase::class, null, SocketUseCaseLambda(9), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcUnreadChatsCountUseCase::class, null, SocketUseCaseLambda(10), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetUserModelUseCase::class, null, SocketUseCaseLambda(11), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveUserDataModelUseCase::class, null, SocketUseCaseLambda(12), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetSdkStateUseCase::class, null, SocketUseCaseLambda(14), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetSdkStateUseCase::class, null, SocketUseCaseLambda(15), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveSdkStateUseCase::class, null, SocketUseCaseLambda(16), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSearchKbUseCase::class, null, SocketUseCaseLambda(17), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbCategoriesUseCase::class, null, SocketUseCaseLambda(18), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbCategoryUseCase::class, null, SocketUseCaseLambda(19), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbConfigUseCase::class, null, SocketUseCaseLambda(20), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbLocaleUseCase::class, null, SocketUseCaseLambda(21), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbPrimaryLocaleUseCase::class, null, SocketUseCaseLambda(22), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetKbLocaleUseCase::class, null, SocketUseCaseLambda(23), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSignInKbUseCase::class, null, SocketUseCaseLambda(25), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetKbArticleUseCase::class, null, SocketUseCaseLambda(26), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetSdkConfigUseCase::class, null, SocketUseCaseLambda(27), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcInitSocketRepositoryUseCase::class, null, SocketUseCaseLambda(28), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetAgentUseCase::class, null, SocketUseCaseLambda(29), kind, list), module)
                KoinDefinition(module, factory)
                // ParamLambda objects supply the next group of definitions. Their lifetime is
                // still kind, which is Factory here.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcDisconnectSocketUseCase::class, null, ParamLambda(0), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcLoadChatUseCase::class, null, ParamLambda(1), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetChatVisibilityUseCase::class, null, ParamLambda(2), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetArticlePreviewUseCase::class, null, ParamLambda(3), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcParseUrlUseCase::class, null, ParamLambda(4), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcRateArticleUseCase::class, null, ParamLambda(6), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveOptionsUseCase::class, null, ParamLambda(7), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcUpdateArticleViewersUseCase::class, null, ParamLambda(8), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveScreenTagUseCase::class, null, ParamLambda(9), kind, list), module)
                KoinDefinition(module, factory)
                // SwitchedFunction2 objects supply this group. Each entry is still a factory with
                // no qualifier.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSendCustomerEventUseCase::class, null, SwitchedFunction2(12), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcEndChatUseCase::class, null, SwitchedFunction2(13), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcRateChatUseCase::class, null, SwitchedFunction2(14), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetManualMessageClickedUseCase::class, null, SwitchedFunction2(15), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetAutoMessageClickedUseCase::class, null, SwitchedFunction2(16), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetManualMessageOpenedUseCase::class, null, SwitchedFunction2(17), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetAutoMessageOpenedUseCase::class, null, SwitchedFunction2(19), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetAutoMessageRepliedUseCase::class, null, SwitchedFunction2(20), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetManualMessageRepliedUseCase::class, null, SwitchedFunction2(21), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveDraftMessageUseCase::class, null, SwitchedFunction2(22), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveDraftMessageUseCase::class, null, SwitchedFunction2(23), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveAllDraftMessagesUseCase::class, null, SwitchedFunction2(24), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveChatsStateCounterUseCase::class, null, SwitchedFunction2(25), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetCustomerHaveChatsUseCase::class, null, SwitchedFunction2(26), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveLastChatIdUseCase::class, null, SwitchedFunction2(27), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetLastChatUrlUseCase::class, null, SwitchedFunction2(28), kind, list), module)
                KoinDefinition(module, factory)
                // MapperLambda objects supply the rest of this body, all with kind, which means
                // Factory here.
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetLastChatModelUseCase::class, null, MapperLambda(0), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSaveInitDataUseCase::class, null, MapperLambda(1), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetInitDataUseCase::class, null, MapperLambda(2), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetChatsCreationThresholdUseCase::class, null, MapperLambda(3), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetAgentsListUseCase::class, null, MapperLambda(4), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveAgentsUseCase::class, null, MapperLambda(5), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveSocketEventsUseCase::class, null, MapperLambda(6), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSubscribeOnTypingEventsUseCase::class, null, MapperLambda(7), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcUnsubscribeFromTypingEventsUseCase::class, null, MapperLambda(8), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcEmitTypingEventsUseCase::class, null, MapperLambda(9), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveSocketStatusUseCase::class, null, MapperLambda(11), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcEmitInnerSocketEventUseCase::class, null, MapperLambda(12), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcGetAdvancedSettingsUseCase::class, null, MapperLambda(13), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcSetCurrentChatStateUseCase::class, null, MapperLambda(14), kind, list), module)
                KoinDefinition(module, factory)
                factory = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcObserveCurrentChatStateUseCase::class, null, MapperLambda(15), kind, list), module)
                KoinDefinition(module, factory)
                Unit
            }
            // Index 23 delegates to defineViewModels, which returns Unit.
            23 -> defineViewModels(p1)
            // Index 24 registers HcUrlWrapper as a factory and a CoroutineScope singleton.
            24 -> {
                val module = p1 as Module
                libraryPackagePrefix
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootQualifier = _q("_root_")
                var factory: InstanceFactory<*> = ViewHelper.createFactoryInstance(BeanDefinition(rootQualifier, HcUrlWrapper::class, null, ModuleDefinitions(15), kind, list), module)
                KoinDefinition(module, factory)
                val singleKind = Kind.Singleton
                // One CoroutineScope lives under SDKCoroutineScope, and a consumer that asks for
                // CoroutineScope without that qualifier gets no match here. As a singleton it is
                // shared, so cancelling it cancels the coroutines launched in it by every
                // consumer.
                factory = ViewHelper.createSingleInstance(BeanDefinition(rootQualifier, CoroutineScope::class, StringQualifier("SDKCoroutineScope"), ModuleDefinitions(16), singleKind, list), module)
                KoinDefinition(module, factory)
                Unit
            }
            // Indices 25 to 27 delegate to the helpers for chat services, the database and
            // storage.
            25 -> defineChatServices(p1)
            26 -> defineDatabase(p1)
            27 -> defineStorage(p1)
            // Index 28 takes a non-null Boolean and returns Unit. A null or non-Boolean argument
            // throws.
            28 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                // Any index not matched above lands here. A Boolean argument returns Unit, while
                // null or any other type throws.
                p1 as Boolean
                Unit
            }
        }
    }
}
