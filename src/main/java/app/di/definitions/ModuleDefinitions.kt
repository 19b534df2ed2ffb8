/*
 * Builds the SDK's Koin-managed objects, choosing one by an integer kind. Each ModuleDefinitions
 * instance fixes its kind at construction, and Koin calls invoke with the resolving scope and any
 * definition parameters. Most branches pull their collaborators from that scope through scope.get,
 * often by qualifier such as "secure", "settings", "customer", "advanced" or "SDKCoroutineScope".
 * So every qualified or typed object a branch needs must be registered in the same Koin graph, or
 * resolution fails when that branch runs.
 */
package app.di.definitions

import android.app.Application
import android.content.Context.MODE_PRIVATE
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import com.google.gson.Gson
import com.synevik.library.core.HcMessageReplyReceiver
import com.synevik.library.databinding.FragmentHcChatBinding
import com.synevik.library.di.NotificationsCallback
import com.synevik.library.di.createRetrofitService
import com.synevik.library.di.libraryPackagePrefix
import com.synevik.library.repository.AgentModelProvider
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.repository.storage.database.MIGRATION_1_2
import com.synevik.library.repository.storage.database.MIGRATION_2_3
import com.synevik.library.repository.storage.database.MIGRATION_3_4
import com.synevik.library.repository.storage.database.HcSdkDatabase
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.in_memory.MemoryRepository
import com.synevik.library.repository.storage.local.client.SpCustomerRepository
import com.synevik.library.repository.storage.local.domain.SpDomainRepository
import com.synevik.library.repository.storage.local.settings.HcSdkOptionsProvider
import com.synevik.library.repository.storage.local.settings.SpAdvancedSettingsRepository
import com.synevik.library.repository.storage.local.settings.SpSettingsRepository
import com.synevik.library.repository.storage.local.token.SpSecureRepository
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.TestMessagesDelegateImpl
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.notifications.HcNotificationsHelper
import com.synevik.library.utils.theme_controller.ThemeController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition function whose kind selects what it builds. Each invoke call constructs a new
 * object, so whether that object is shared or rebuilt depends on how the definition is registered.
 */
internal class ModuleDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope, parameters: ParametersHolder,
    ): Any? {
        // Kinds 0 to 28 each have a branch. Any other value, including negatives, falls through to
        // the else branch rather than failing.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 build the same HcApi service against the same base URL. They
                // differ only in the OkHttpClient, qualified "device" here and "organization" in
                // kind 1, so any per-client behaviour lives in those clients.
                return createRetrofitService(
                    url = "https://_dps_.synevik.$libraryPackagePrefix",
                    gson = scope.get<Gson>(),
                    client = scope.get<OkHttpClient>(named("device")),
                    serviceClass = HcApi::class.java
                )
            }

            1 -> {
                return createRetrofitService(
                    url = "https://_dps_.synevik.$libraryPackagePrefix",
                    gson = scope.get<Gson>(),
                    client = scope.get<OkHttpClient>(named("organization")),
                    serviceClass = HcApi::class.java
                )
            }

            2 -> {
                // Kinds 2, 4, 5 and 6 each open a differently named private preferences file.
                // Reopening an existing name returns the same stored data, so these names must
                // stay stable to keep users' values.
                return scope.androidContext().getSharedPreferences(
                    "hc.sdk.sp",
                    MODE_PRIVATE
                )
            }

            3 -> {
                return MemoryRepository()
            }

            4 -> {
                return scope.androidContext().getSharedPreferences(
                    "hc.sdk.settings",
                    MODE_PRIVATE
                )
            }

            5 -> {
                return scope.androidContext().getSharedPreferences(
                    "hc.sdk.settings.a",
                    MODE_PRIVATE
                )
            }

            6 -> {
                return scope.androidContext().getSharedPreferences(
                    "hc.sdk.client",
                    MODE_PRIVATE
                )
            }

            7 -> {
                // Kinds 7 and 8 both read the preferences bound to the "secure" qualifier. Both
                // repositories therefore share one store, and their keys must not collide.
                return SpSecureRepository(
                    sharedPreferences = scope.get(named("secure")),
                    gson = scope.get()
                )
            }

            8 -> {
                return SpDomainRepository(
                    sharedPreferences = scope.get(named("secure"))
                )
            }

            9 -> {
                // Kinds 9 and 10 share the "settings" preferences. The settings repository also
                // depends on the options provider of kind 10, so that provider must be resolvable
                // before this one can be built.
                return SpSettingsRepository(
                    sharedPreferences = scope.get(named("settings")),
                    gson = scope.get(),
                    sdkOptionsProvider = scope.get()
                )
            }

            10 -> {
                return HcSdkOptionsProvider(
                    sharedPreferences = scope.get(named("settings")),
                    gson = scope.get()
                )
            }

            11 -> {
                return SpCustomerRepository(
                    preferences = scope.get(named("customer")),
                    gson = scope.get()
                )
            }

            12 -> {
                return SpAdvancedSettingsRepository(
                    sharedPreferences = scope.get(named("advanced")),
                    gson = scope.get()
                )
            }

            13 -> {
                return ThemeController(
                    context = scope.androidContext(),
                    defaultThemeProvider = scope.get()
                )
            }

            14 -> {
                return AgentModelProvider(
                    getAgentUseCase = scope.get(),
                    customerRepository = scope.get()
                )
            }

            15 -> {
                return HcUrlWrapper()
            }

            16 -> {
                // SupervisorJob keeps one failing child coroutine from cancelling its siblings or
                // the scope itself. Work runs on the Default dispatcher.
                return CoroutineScope(
                    context = SupervisorJob() + Dispatchers.Default
                )
            }

            17 -> {
                // The message sender cache is resolved by the "customer" qualifier, the same
                // qualifier name kind 11 uses for its preferences. Koin tells them apart by
                // requested type.
                return UploadWarden(
                    context = scope.androidContext(),
                    logger = scope.get(),
                    customerScopeMessageSenderCache = scope.get(named("customer"))
                )
            }

            18 -> {
                // Resolving Application directly lets a missing androidContext() setup surface as
                // MissingAndroidContextException with a setup hint, instead of a bare
                // NoDefinitionFoundException.
                val application = try {
                    scope.get<Application>()
                } catch (e: NoDefinitionFoundException) {
                    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                // The three migrations chain, so a version 1 database runs 1→2, 2→3 and 3→4 in
                // order. If no path exists for a stored version, fallbackToDestructiveMigration
                // recreates the database and drops its data.
                return Room.databaseBuilder(
                    application,
                    HcSdkDatabase::class.java,
                    "hc.sdk.database"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .build()
            }

            19 -> {
                return RoomRepository(
                    database = scope.get()
                )
            }

            20 -> {
                // Resolves the database from kind 18 and returns only its files DAO. A caller that
                // needs the DAO never touches the database directly.
                return scope.get<HcSdkDatabase>().filesDao()
            }

            21 -> {
                return HcStorageRepository(
                    roomRepository = scope.get()
                )
            }

            22 -> {
                // Gathers the customer, in-memory, settings, domain and secure repositories from
                // kinds 3, 7, 8, 9 and 11. Each must be registered for the socket repository to
                // build.
                return SocketRepository(
                    gson = scope.get(),
                    customerRepository = scope.get(),
                    inMemoryRepository = scope.get(),
                    settingsRepository = scope.get(),
                    domainRepository = scope.get(),
                    secureRepository = scope.get(),
                    logger = scope.get()
                )
            }

            23 -> {
                // All six use cases are resolved by type alone. Only the coroutine scope is
                // qualified, and it must carry the "SDKCoroutineScope" name.
                return MetricsDelegateImpl(
                    coroutineScope = scope.get(named("SDKCoroutineScope")),
                    setManualMessageClickedUseCase = scope.get(),
                    setAutoMessageClickedUseCase = scope.get(),
                    setManualMessageOpenedUseCase = scope.get(),
                    setAutoMessageOpenedUseCase = scope.get(),
                    setManualMessageRepliedUseCase = scope.get(),
                    setAutoMessageRepliedUseCase = scope.get()
                )
            }

            24 -> {
                return HcNotificationsHelper(
                    context = scope.androidContext(),
                    themeController = scope.get(),
                    notificationsCallback = NotificationsCallback(),
                    config = HcNotificationsHelper.Config().apply {
                        // Fixed notification settings. The reply action string and receiver class
                        // tie notification replies to HcMessageReplyReceiver, and
                        // rootActivityClass sets SyneVikMainActivity as the activity the helper is
                        // given.
                        packagePrefix = "com.synevik.sdk.ANDROID.customer"
                        actionMessageReply = "com.synevik.library.ACTION_MESSAGE_REPLY"
                        // Fixed notification id handed to the helper. A notification posted again
                        // with the same id replaces the earlier one rather than adding another.
                        notificationId = 66895
                        customerScope = "customer"
                        messageReplyReceiverClass = HcMessageReplyReceiver::class.java
                        rootActivityClass = SyneVikMainActivity::class.java
                    }
                )
            }

            25 -> {
                return ChatsThresholdWarden(
                    scope = scope.get(named("SDKCoroutineScope")),
                    delegate = scope.get(),
                    customerInitializedUseCase = scope.get(),
                    chatsCreationThresholdUseCase = scope.get(),
                    logger = scope.get()
                )
            }

            26 -> {
                return ChatsUpdatesDelegate(
                    coroutineScope = scope.get(named("SDKCoroutineScope")),
                    hcLoadChatUseCase = scope.get(),
                    logger = scope.get(),
                    observeCurrentChatState = scope.get(),
                    sp = scope.get(named("advanced"))
                )
            }

            27 -> {
                return MessagesDelegateImpl(logger = scope.get())
            }

            // Each runtime value is matched by its type among the supplied parameters, so callers
            // must pass all four. Only the last argument comes from the Koin scope.
            28 -> {
                // Owner, binding, view model and listener come from the definition parameters
                return ChatWarden(
                    parameters.get<LifecycleOwner>(),
                    parameters.get<FragmentHcChatBinding>(),
                    parameters.get<HcChatViewModel>(),
                    parameters.get<ChatWarden.Listener>(),
                    scope.get()
                )
            }

            else -> {
                // Catch-all branch that needs only the message-item mapper from the scope.
                return TestMessagesDelegateImpl(
                    nMessageToMessageItemMapper = scope.get()
                )
            }
        }
    }
}
