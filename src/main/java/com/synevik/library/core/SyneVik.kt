package com.synevik.library.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.di.chatDetailsModule
import com.synevik.library.di.chatModule
import com.synevik.library.di.coreModule
import com.synevik.library.di.interceptorModule
import com.synevik.library.di.knowledgeBaseCategoriesModule
import com.synevik.library.di.knowledgeBaseModule
import com.synevik.library.di.loggerModule
import com.synevik.library.di.networkModule
import com.synevik.library.di.notificationsModule
import com.synevik.library.di.preChatModule
import com.synevik.library.di.repositoryModule
import com.synevik.library.di.socketModule
import com.synevik.library.di.storageModule
import com.synevik.library.di.storageRepositoryModule
import com.synevik.library.di.uploadModule
import com.synevik.library.di.useCaseModule
import com.synevik.library.di.viewModelModule
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.SdkKoin
import com.synevik.library.utils.koinApp
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcGetUserDeviceDataUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

/** The support chat's entry point for the host app: initialize it once, then show the chat. */
@Keep
object SyneVik {

    /** What the SDK is doing, as its screens observe it. */
    @Keep
    enum class State { IDLE, LOADING, READY, ERROR }

    /** What the SDK tells the host app about (broadcast through [sendEvent]). */
    @Keep
    enum class Event { CHAT_CREATED, ON_FIREBASE_NOTIFICATION, SCREEN_OPENED, SCREEN_CLOSED }

    /** The SDK's screens named in [Event.SCREEN_OPENED] and [Event.SCREEN_CLOSED]. */
    @Keep
    enum class Screen { PRE_CHAT_FORM }

    /**
     * Set on the caller's thread and read from any thread. It becomes true before signIn finishes,
     * so it means set up, not signed in.
     */
    @Volatile
    private var initialized = false

    /**
     * The Application the current Koin was started for; startKoin compares against it by identity.
     */
    private var koinContext: Context? = null

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /**
     * Starts the SDK for the organisation's application [appId]: keeps its sub-domain, the options
     * and the user, then reports to [callback].
     */
    @JvmStatic
    fun initialize(
        organization: String,
        appId: Int,
        secret: String,
        user: HCUser?,
        options: HCOptions?,
        callback: Callback<Any>?
    ) {
        // Any failure here goes to the callback and returns early. initialized keeps its earlier
        // value and signIn never runs.
        try {
            startKoin(applicationContext())
            val koin = koinApp()
            koin.get<DomainRepository>().save(organization)
            koin.get<SecureRepository>().saveInitModel(SecureRepository.InitModel(organization, appId, secret))
            // runBlocking holds the caller's thread until the options are saved, so the steps that
            // follow read them.
            options?.let { runBlocking { koin.get<HcSaveOptionsUseCase>().saveOptions(it) } }
            // A null user keeps whatever user is already stored.
            if (user != null) koin.get<CustomerRepository>().user = user
            initialized = true
        } catch (e: Exception) {
            callback?.onError(e.message ?: "SyneVik initialization failed")
            return
        }
        // Outside the try: failures in signIn are reported from its coroutine, not from here.
        signIn(appId, callback)
    }

    /** Loads the application's settings, registers the device and signs the customer in, then connects the socket. */
    private fun signIn(appId: Int, callback: Callback<Any>?) {
        val koin = koinApp()
        val setSdkStateUseCase = koin.get<HcSetSdkStateUseCase>()
        // LOADING is set on the caller's thread, before any work is launched.
        setSdkStateUseCase.setState(State.LOADING)
        // Runs on the IO scope, so the callback is invoked on a background thread, not the main
        // thread.
        scope.launch {
            try {
                // Each step runs only after the previous one succeeded. The first exception skips
                // the rest and ends in ERROR.
                koin.get<HcLoadApplicationUseCase>().load(appId)
                val device = koin.get<HcGetUserDeviceDataUseCase>().collectDeviceData(koin.get<CustomerRepository>().user)
                koin.get<HcAuthUseCase>().auth(device)
                setSdkStateUseCase.setState(State.READY)
                callback?.onSuccess(appId)
            } catch (e: Exception) {
                e.printStackTrace()
                setSdkStateUseCase.setState(State.ERROR)
                callback?.onError(e.message ?: "SyneVik initialization failed")
            }
        }
    }

    /**
     * SupervisorJob keeps one failed sign-in from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Null before initialize, without touching Koin.
     */
    @JvmStatic
    fun getUser(): HCUser? = if (initialized) koinApp().get<CustomerRepository>().user else null

    @JvmStatic
    fun updateUser(user: HCUser) {
        // Ignored before initialize; the user is not kept for a later call.
        if (!initialized) return
        koinApp().get<CustomerRepository>().user = user
    }

    /** Opens the chat's main screen with [options] (the saved ones when null). */
    @JvmStatic
    fun showChatScreen(options: HCOptions?) {
        if (!initialized) return
        // Saved synchronously so the screen reads the new options when it starts.
        options?.let { runBlocking { koinApp().get<HcSaveOptionsUseCase>().saveOptions(it) } }
        val context = applicationContext()
        // FLAG_ACTIVITY_NEW_TASK is required because the Application context is not an Activity.
        context.startActivity(
            Intent(context, SyneVikMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun startKoin(context: Context) {
        // one Koin per application (a new Application, as each Robolectric test makes, starts its own)
        if (SdkKoin.application != null && koinContext === context) return
        // The old instance's socket is closed first, with any error ignored, so it does not
        // outlive its closed Koin.
        SdkKoin.application?.let { old -> runCatching { old.koin.get<com.synevik.library.repository.socket.SocketRepository>().serviceSocket?.close() }; old.close() }
        koinContext = context
        SdkKoin.application = koinApplication {
            androidContext(context)
            // Every type the SDK gets from koinApp() must come from one of these modules, or the
            // lookup throws.
            modules(
                coreModule, storageModule, repositoryModule, socketModule, storageRepositoryModule,
                interceptorModule, networkModule, uploadModule, useCaseModule, preChatModule,
                knowledgeBaseModule, knowledgeBaseCategoriesModule, chatModule, notificationsModule,
                loggerModule, chatDetailsModule, viewModelModule
            )
        }
    }

    /** The host's Application: the SDK's calls take no context, so it is looked up from the process. */
    @SuppressLint("PrivateApi")
    private fun applicationContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
