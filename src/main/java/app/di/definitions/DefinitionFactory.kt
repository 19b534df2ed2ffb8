/*
 * Builds use cases and a log accumulator for Koin, choosing which object to construct from one
 * integer kind. SocketUseCaseLambda takes the Koin Scope and ParametersHolder pair and switches on
 * kind. Each branch resolves its constructor's dependencies from the scope, by class and an
 * optional string qualifier, and then calls that constructor. Several products ask the scope for
 * types that other branches here build, so resolving one object can recursively pull in others
 * through the same scope. Apart from the fixed kind, no state is kept between calls.
 */
package app.di.definitions

import android.content.SharedPreferences

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.EnableDebugModeUseCase
import com.synevik.library.repository.use_cases.GetUnsentMessagesUseCase
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcCurrentCustomerIdUseCase
import com.synevik.library.repository.use_cases.HcCurrentDeviceIdUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetKbPrimaryLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulatorImpl
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Holds one integer, fixed at construction. Its function type matches the shape Koin uses for
 * definitions, so an instance can be passed wherever a (Scope, ParametersHolder) -> Any? factory
 * is expected. Kinds 0 through 28 select a named product. Every other value, negative or above 28,
 * falls through to the final branch.
 */
class SocketUseCaseLambda(
    val kind: Int
) : (Scope, ParametersHolder) -> Any?  {
    /**
     * Returns a newly constructed object on each call. The static type is Any?, so callers depend
     * on the kind-to-type pairing when they cast. holder is never read and every lookup passes
     * null parameters, so any runtime arguments a caller supplies are ignored. If a dependency has
     * no matching definition, Koin's get throws and the exception propagates out of invoke.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // The branch comments carry each product's class name, and the integers are the only link
        // between a registration and the type it yields. Renumbering a branch therefore changes
        // what every registration using that number receives. For example, kind 9 yields
        // HcPingUseCase, while kind 29 or -1 yields HcGetAgentUseCase.
        return when (kind) {

/** EnableDebugModeUseCase **/
0 -> {
    // The preferences are looked up under the "advanced" qualifier, so an unqualified
    // SharedPreferences definition does not satisfy this lookup.
    EnableDebugModeUseCase(
        preferences = scope.get(
            SharedPreferences::class,
            StringQualifier("advanced"),
            null
        )
    )
}
/** LogsAccumulatorImpl **/
1 -> {
    // Needs a logger and the coroutine scope registered under "SDKCoroutineScope". The qualifier
    // string must match the registration exactly.
    LogsAccumulatorImpl(
        logger = scope.get(
            HcLogger::class,
            null,
            null
        ),
        scope = scope.get<CoroutineScope>(
            CoroutineScope::class,
            StringQualifier("SDKCoroutineScope"),
            null
        )
    )
}
/** GetUnsentMessagesUseCase **/
2 -> {
    // The sender cache is resolved under the "customer" qualifier, the same name kind 24 uses for
    // MessagesSender. Renaming that qualifier means changing both lookups.
    GetUnsentMessagesUseCase(
        messageSenderCache = scope.get(
            MessageSenderCache::class,
            StringQualifier("customer"),
            null
        ),
        messageMapper = scope.get(
            MessageOutModelToMessageItemMapper::class,
            null,
            null
        )
    )
}
/** HcCurrentDeviceIdUseCase **/
3 -> {
    // Depends only on CustomerRepository. Kind 4 asks the scope for this same type, so this object
    // may be built as a nested resolution.
    HcCurrentDeviceIdUseCase(
        customerRepository = scope.get(
            CustomerRepository::class,
            null,
            null
        )
    )
}
/** HcCustomerInitializedUseCase **/
4 -> {
    // Combines two id use cases. HcCurrentCustomerIdUseCase has no branch in this factory, so it
    // must already be resolvable from the scope, or this branch throws.
    HcCustomerInitializedUseCase(
        currentCustomerIdUseCase = scope.get(
            HcCurrentCustomerIdUseCase::class,
            null,
            null
        ),
        currentDeviceIdUseCase = scope.get(
            HcCurrentDeviceIdUseCase::class,
            null,
            null
        )
    )
}
/** HcLoadDepartmentsUseCase **/
5 -> {
    // None of the three repositories is qualified, so each resolves to the scope's default
    // definition for its class.
    HcLoadDepartmentsUseCase(
        secureRepository = scope.get(
            SecureRepository::class,
            null,
            null
        ),
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcPreChatDataUseCase **/
6 -> {
    HcPreChatDataUseCase(
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        ),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcAuthUseCase **/
7 -> {
    // Makes five lookups, including HcInitSocketRepositoryUseCase, the type kind 28 builds. A
    // failure in any one lookup aborts the whole construction.
    HcAuthUseCase(
        domainRepository = scope.get(
            DomainRepository::class,
            null,
            null
        ),
        customerRepository = scope.get(
            CustomerRepository::class,
            null,
            null
        ),
        secureRepository = scope.get(
            SecureRepository::class,
            null,
            null
        ),
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        hcInitSocketRepositoryUseCase = scope.get(
            HcInitSocketRepositoryUseCase::class,
            null,
            null
        )
    )
}
/** HcReadChatUseCase **/
8 -> {
    HcReadChatUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        )
    )
}
/** HcPingUseCase **/
9 -> {
    // Takes the Application from scope.androidApplication(), which needs an Android context
    // registered with Koin. It also requests the types that kinds 4 and 27 build, so resolving
    // this branch can chain through those dependencies first.
    HcPingUseCase(
        application = scope.androidApplication(),
        hcCustomerInitializedUseCase = scope.get(
            HcCustomerInitializedUseCase::class,
            null,
            null
        ),
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        hcGetSdkConfigUseCase = scope.get(
            HcGetSdkConfigUseCase::class,
            null,
            null
        )
    )
}
/** HcUnreadChatsCountUseCase **/
10 -> {
    // Shares remote and in-memory repositories with other branches; neither lookup is qualified.
    HcUnreadChatsCountUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcGetUserModelUseCase **/
11 -> {
    // Kinds 11 and 12 have the same single dependency, CustomerRepository.
    HcGetUserModelUseCase(
        customerRepository = scope.get(
            CustomerRepository::class,
            null,
            null
        )
    )
}
/** HcSaveUserDataModelUseCase **/
12 -> {
    HcSaveUserDataModelUseCase(
        customerRepository = scope.get(
            CustomerRepository::class,
            null,
            null
        )
    )
}
/** HcMessagesPageUseCase **/
13 -> {
    // The remote repository is passed under the name messagesRemoteRepository.
    // GetUnsentMessagesUseCase is the type kind 2 builds, so resolving this branch can also pull
    // in the "customer" sender cache.
    HcMessagesPageUseCase(
        messagesRemoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        mapper = scope.get(
            NMessageToMessageItemMapper::class,
            null,
            null
        ),
        getUnsentMessagesUseCase = scope.get(
            GetUnsentMessagesUseCase::class,
            null,
            null
        )
    )
}
/** HcGetSdkStateUseCase **/
14 -> {
    // Kinds 14, 15 and 16 each take only InMemoryRepository. Whatever state they share lives in
    // that repository, not in this factory.
    HcGetSdkStateUseCase(
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcSetSdkStateUseCase **/
15 -> {
    HcSetSdkStateUseCase(
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcObserveSdkStateUseCase **/
16 -> {
    HcObserveSdkStateUseCase(
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcSearchKbUseCase **/
17 -> {
    // The explicit type argument on get matches the class argument and does not change which
    // definition is chosen. Kinds 17, 18, 19, 20 and 26 all depend on HcGetKbLocaleUseCase, the
    // type kind 21 builds.
    HcSearchKbUseCase(
        remoteRepository = scope.get<HcRemoteRepository>(
            HcRemoteRepository::class,
            null,
            null
        ),
        getKbLocaleUseCase = scope.get(
            HcGetKbLocaleUseCase::class,
            null,
            null
        )
    )
}
/** HcGetKbCategoriesUseCase **/
18 -> {
    HcGetKbCategoriesUseCase(
        localeUseCase = scope.get(
            HcGetKbLocaleUseCase::class,
            null,
            null
        ),
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        )
    )
}
/** HcGetKbCategoryUseCase **/
19 -> {
    HcGetKbCategoryUseCase(
        localeUseCase = scope.get(
            HcGetKbLocaleUseCase::class,
            null,
            null
        ),
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        )
    )
}
/** HcGetKbConfigUseCase **/
20 -> {
    // Needs three dependencies: remote and settings repositories plus the same locale use case as
    // the other HcGetKb branches.
    HcGetKbConfigUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        ),
        localeUseCase = scope.get(
            HcGetKbLocaleUseCase::class,
            null,
            null
        )
    )
}
/** HcGetKbLocaleUseCase **/
21 -> {
    // Kinds 21, 22 and 23 each need only SettingsRepository.
    HcGetKbLocaleUseCase(
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        )
    )
}
/** HcGetKbPrimaryLocaleUseCase **/
22 -> {
    HcGetKbPrimaryLocaleUseCase(
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        )
    )
}
/** HcSetKbLocaleUseCase **/
23 -> {
    HcSetKbLocaleUseCase(
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        )
    )
}
/** HcLogoutUseCase **/
24 -> {
    // Makes nine lookups, the most in this factory: eight unqualified and one for MessagesSender
    // under "customer". All of them are resolved before the constructor runs, so one missing
    // definition, such as ChatsUpdatesDelegate from the UI package, makes the whole branch throw.
    HcLogoutUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        socketRepository = scope.get(
            SocketRepository::class,
            null,
            null
        ),
        domainRepository = scope.get(
            DomainRepository::class,
            null,
            null
        ),
        secureRepository = scope.get(
            SecureRepository::class,
            null,
            null
        ),
        customerRepository = scope.get(
            CustomerRepository::class,
            null,
            null
        ),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        ),
        roomRepository = scope.get(
            RoomRepository::class,
            null,
            null
        ),
        sender = scope.get(
            MessagesSender::class,
            StringQualifier("customer"),
            null
        ),
        chatsUpdatesDelegate = scope.get(
            ChatsUpdatesDelegate::class,
            null,
            null
        )
    )
}
/** HcSignInKbUseCase **/
25 -> {
    // Needs only the remote and secure repositories.
    HcSignInKbUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        secureRepository = scope.get(
            SecureRepository::class,
            null,
            null
        )
    )
}
/** HcGetKbArticleUseCase **/
26 -> {
    // Only branch that requests HcStorageRepository. It also takes the shared locale use case.
    HcGetKbArticleUseCase(
        remoteRepository = scope.get(
            HcRemoteRepository::class,
            null,
            null
        ),
        storageRepository = scope.get(
            HcStorageRepository::class,
            null,
            null
        ),
        localeUseCase = scope.get(
            HcGetKbLocaleUseCase::class,
            null,
            null
        )
    )
}
/** HcGetSdkConfigUseCase **/
27 -> {
    // Built from the settings and in-memory repositories. Kind 9 requests this type.
    HcGetSdkConfigUseCase(
        settingsRepository = scope.get(
            SettingsRepository::class,
            null,
            null
        ),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}
/** HcInitSocketRepositoryUseCase **/
28 -> {
    // Needs the socket repository and a logger. Kind 7 requests this type.
    HcInitSocketRepositoryUseCase(
        socketRepository = scope.get(
            SocketRepository::class,
            null,
            null
        ),
        logger = scope.get(
            HcLogger::class,
            null,
            null
        )
    )
}
/** HcGetAgentUseCase **/
else -> {
    // Default branch, reached for kind 29 and for any value outside 0..28. An unexpected kind
    // therefore yields this object instead of failing. This is the only branch that uses
    // scope.androidContext(), which needs an Android context registered with Koin.
    HcGetAgentUseCase(
        context = scope.androidContext(),
        inMemoryRepository = scope.get(
            InMemoryRepository::class,
            null,
            null
        )
    )
}

        }
    }
}
