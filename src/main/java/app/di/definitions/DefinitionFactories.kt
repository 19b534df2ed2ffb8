/*
 * Builds one object for a Koin definition, chosen by kind each time Koin calls it with its scope
 * and parameters. The parameters holder is never read. Kinds 0 to 16 build the chat library's text
 * parser, message and chat mappers, view models, pre-chat delegate and message sender. Kinds 17 to
 * 29 build the HTTP cache, Gson, an authenticator, OkHttp clients and the Retrofit APIs over them.
 * Dependencies come from scope.get(), many by qualifier such as "customer", "auth", "kb" or
 * "organization". Each kind therefore resolves only if something is registered under that exact
 * type and name.
 */
package app.di.definitions

import com.gapps.library.api.VideoService
import com.google.gson.Gson
import com.synevik.library.core.SyneVikViewModel
import com.synevik.library.di.buildOkHttpClient
import com.synevik.library.di.createOkHttpClient
import com.synevik.library.di.createRetrofitService
import com.synevik.library.di.libraryPackagePrefix
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageSocketEditToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NTechToMessageTechMapper
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.MessagesSenderCacheDbImpl
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import java.io.File
import okhttp3.Authenticator
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Koin definitions of the message mappers, the chat's view models, the message sender, and the network (cache, clients, APIs), by index. */
class DefinitionFactory(
    val kind: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Every call resolves its dependencies at that moment and builds a new object. Whether Koin
     * hands that object out once or on each request depends on how the definition is registered,
     * not on this method.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Kind 17 sizes the disk cache at 10L * 1024 * 1024 = 10,485,760 bytes in hc_http_cache
        // under the app's cache directory. Kinds 18 to 20 share one base URL and differ only in
        // the client qualifier and the service class. Kind 22 wires five APIs by qualifier, with
        // botApi taking "gateway" and hcApi taking "device". Kind 24 yields OkHttp's
        // Authenticator.NONE, which answers a 401 without retrying, and kind 25 asks scope for an
        // Authenticator. Kinds 27 to 29 make the same createOkHttpClient call. An unknown kind
        // throws IllegalArgumentException naming it.
        return when (kind) {
            /** TextParsingTools **/
            0 -> TextParsingTools(
                context = scope.androidContext(),
                themeController = scope.get(),
                currentRole = MessageModel.From.CUSTOMER
            )

            /** NMessageToMessageItemMapper **/
            1 -> NMessageToMessageItemMapper(
                textParserFactory = scope.get(),
                techDataMapper = scope.get(),
                contentItemMapper = scope.get()
            )

            /** MessageOutModelToMessageItemMapper **/
            2 -> MessageOutModelToMessageItemMapper(
                textParserFactory = scope.get(),
                textPartsToMessagePartsMapper = scope.get(named(MessageModel.From.CUSTOMER))
            )

            /** SyneVikViewModel **/
            3 -> SyneVikViewModel()

            /** MessageSocketEditToMessageItemMapper **/
            4 -> MessageSocketEditToMessageItemMapper()

            /** MessageMappers **/
            5 -> MessageMappers()

            /** NCustomerToHcUserModelMapper **/
            6 -> NCustomerToHcUserModelMapper()

            /** NChatDataToChatInfoMapper **/
            7 -> NChatDataToChatInfoMapper()

            /** NMessageToChatInfoMapper **/
            8 -> NMessageToChatInfoMapper()

            /** SChatChangedToChatInfoMapper **/
            9 -> SChatChangedToChatInfoMapper()

            /** NTechToMessageTechMapper **/
            10 -> NTechToMessageTechMapper()

            /** PreChatDelegateImpl **/
            11 -> PreChatDelegateImpl(preChatDataUseCase = scope.get())

            /** MessagesSender **/
            12 -> MessagesSender(
                context = scope.androidContext(),
                sendMessageChain = scope.get(named("customer")),
                cache = scope.get(named("customer")),
                logger = scope.get()
            )

            /** SendMessageChain **/
            13 -> SendMessageChain()

            /** HcChatViewModel **/
            14 -> HcChatViewModel(
                newMessageUseCase = scope.get(),
                getChatsStateCounterUseCase = scope.get(),
                chatsThresholdWarden = scope.get(),
                videoService = scope.get(),
                messagesSender = scope.get(named("customer")),
                messageMappers = scope.get(),
                customerMapper = scope.get(),
                chatDataMapper = scope.get(),
                messagesPageUseCase = scope.get(),
                saveUserDataUseCase = scope.get(),
                getSdkConfigUseCase = scope.get(),
                getAgentUseCase = scope.get(),
                getUserModelUseCase = scope.get(),
                loadChatUseCase = scope.get(),
                saveDraftMessageUseCase = scope.get(),
                getArticlePreviewUseCase = scope.get(),
                rateChatUseCase = scope.get(),
                endChatUseCase = scope.get(),
                readChatUseCase = scope.get(),
                saveLastChatIdUseCase = scope.get(),
                customerInitializedUseCase = scope.get(),
                observeDraftMessageUseCase = scope.get(),
                observeSocketEventsUseCase = scope.get(),
                observeSocketStatusUseCase = scope.get(),
                subscribeTypingEventsUseCase = scope.get(),
                unsubscribeTypingEventsUseCase = scope.get(),
                emitTypingEventsUseCase = scope.get(),
                emitInnerSocketEventUseCase = scope.get(),
                getAdvancedSettingsUseCase = scope.get(),
                setCurrentChatStateUseCase = scope.get(),
                metricsDelegate = scope.get(),
                preChatDelegate = scope.get(),
                messagesDelegate = scope.get(),
                testMessagesDelegate = scope.get(),
                getUnsentMessagesUseCase = scope.get(),
                logsAccumulator = scope.get(),
                enableDebugModeUseCase = scope.get(),
                preferences = scope.get(named("advanced")),
                logger = scope.get()
            )

            /** MessagesSenderCacheDbImpl **/
            15 -> MessagesSenderCacheDbImpl(
                messagesDao = scope.get<com.synevik.library.repository.storage.database.HcSdkDatabase>().messagesDao(),
                toDbMapper = scope.get(),
                fromDbMapper = scope.get()
            )

            /** SyneVikMainViewModel **/
            16 -> SyneVikMainViewModel(getLastChatModelUseCase = scope.get(), getSdkConfigUseCase = scope.get())

            /** Cache **/
            17 -> Cache(File(scope.androidContext().cacheDir, "hc_http_cache"), 10L * 1024 * 1024)

            /** AuthApi **/
            18 -> createRetrofitService(
                url = "https://_dps_.synevik.$libraryPackagePrefix",
                gson = scope.get<Gson>(),
                client = scope.get<okhttp3.OkHttpClient>(named("auth")),
                serviceClass = AuthApi::class.java
            )

            /** KbApi **/
            19 -> createRetrofitService(
                url = "https://_dps_.synevik.$libraryPackagePrefix",
                gson = scope.get<Gson>(),
                client = scope.get<okhttp3.OkHttpClient>(named("kb")),
                serviceClass = KbApi::class.java
            )

            /** BotApi **/
            20 -> createRetrofitService(
                url = "https://_dps_.synevik.$libraryPackagePrefix",
                gson = scope.get<Gson>(),
                client = scope.get<okhttp3.OkHttpClient>(named("organization")),
                serviceClass = BotApi::class.java
            )

            /** VideoService **/
            21 -> VideoService(scope.get<okhttp3.OkHttpClient>(named("video")))

            /** HcRemoteRepository **/
            22 -> HcRemoteRepository(
                hcApi = scope.get(named("device")),
                hcDepartmentsApi = scope.get(named("organization")),
                kbApi = scope.get(named("kb")),
                botApi = scope.get(named("gateway")),
                authApi = scope.get(named("auth"))
            )

            /** Gson **/
            23 -> Gson()

            /** Authenticator **/
            24 -> Authenticator.NONE

            /** OkHttpClient (device) **/
            25 -> buildOkHttpClient(scope.get(), scope.get<DomainRepository>(), com.synevik.library.repository.remote.interceptors.AuthTokenInterceptor(scope.get()), scope.get<Authenticator>())

            /** OkHttpClient (video) **/
            26 -> createOkHttpClient(scope.get())

            /** OkHttpClient (organization) **/
            27 -> createOkHttpClient(scope.get(), scope.get<DomainRepository>())

            /** OkHttpClient (kb) **/
            28 -> createOkHttpClient(scope.get(), scope.get<DomainRepository>())

            /** OkHttpClient (auth) **/
            29 -> createOkHttpClient(scope.get(), scope.get<DomainRepository>())

            else -> throw IllegalArgumentException("Unknown definition $kind")
        }
    }
}
