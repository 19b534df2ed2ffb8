/*
 * Builds the library's HTTP client, its Retrofit services and its Koin modules. buildOkHttpClient
 * assembles an OkHttpClient with fixed timeouts, a cache and an ordered interceptor chain.
 * createOkHttpClient is the same without an authenticator, and createRetrofitService wraps such a
 * client in a Gson-backed Retrofit proxy. The Module values are created when the file class loads,
 * in textual order: some are filled by a KoinModuleLambda, and the rest each register one
 * BeanDefinition through registerSingle or registerFactory and wrap it in a KoinDefinition.
 */
@file:JvmName("ModuleKt")

package com.synevik.library.di

import com.google.gson.Gson
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.remote.interceptors.ErrorHandlerInterceptor
import com.synevik.library.repository.remote.interceptors.HostSelectionInterceptor
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.utils.config
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.notifications.HcNotificationsHelper
import app.callbacks9.KoinModuleLambda
import app.di.definitions.ModuleDefinitions
import app.di.definitions.DefinitionFactory
import app.di.definitions.MapperLambda
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier._q
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.helpers.registerFactory
import app.helpers.registerSingle
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Mutable and exposed to Java as a plain static field, so any code can reassign it at runtime and
 * readers see the last write.
 */
@JvmField
var libraryPackagePrefix = "com"

@JvmField
var libraryPackageRoot = "com"

/**
 * The returned proxy is untyped, so callers cast it. Retrofit requires serviceClass to be an
 * interface and rejects a base url whose path does not end in a slash.
 */
fun createRetrofitService(
    url: String,
    gson: Gson,
    client: OkHttpClient,
    serviceClass: Class<*>
) = Retrofit.Builder()
    .baseUrl(url)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .client(client)
    .build()
    .create(serviceClass)

/**
 * Both optional arguments default to null, which leaves out the host-selection interceptor and the
 * extra interceptor.
 */
fun createOkHttpClient(
    cache: Cache,
    repository: DomainRepository? = null,
    interceptor: Interceptor? = null
): OkHttpClient = buildOkHttpClient(cache, repository, interceptor, null)

/**
 * Interceptors run in the order added: host selection, the caller's interceptor, error handling,
 * optional logging, then the Hosts interceptor. Each later one sees the request as rewritten by
 * the earlier ones, and it sees the response before they do.
 */
fun buildOkHttpClient(
    cache: Cache,
    repository: DomainRepository?,
    interceptor: Interceptor?,
    authenticator: Authenticator?
) = OkHttpClient.Builder().apply {
    // Connect, read and write each get three minutes, so a stalled call can hang for minutes
    // before it fails. retryOnConnectionFailure lets OkHttp retry connection failures without the
    // caller knowing.
    connectTimeout(3, TimeUnit.MINUTES)
    readTimeout(3, TimeUnit.MINUTES)
    writeTimeout(3, TimeUnit.MINUTES)
    retryOnConnectionFailure(true)
    cache(cache)

    repository?.let {
        addInterceptor(HostSelectionInterceptor(it))
    }
    // OkHttp calls the authenticator only for 401 responses; when it is null, those responses
    // reach the caller unchanged.
    authenticator?.let {
        authenticator(it)
    }
    interceptor?.let {
        addInterceptor(it)
    }

    addInterceptor(ErrorHandlerInterceptor())

    // BODY level logs full request and response bodies, and it is added only while the config flag
    // is on.
    if (config.isNetworkLoggingEnabled()) {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY
        addInterceptor(logger)
    }
    addInterceptor(com.app.foodmandu.util.Hosts.interceptor)
}.build()

@JvmField
val coreModule: Module = Module().also { KoinModuleLambda(21).invoke(it) }

@JvmField
val storageModule: Module = Module().also { KoinModuleLambda(26).invoke(it) }

@JvmField
val repositoryModule: Module = Module().also { KoinModuleLambda(27).invoke(it) }

/**
 * Kind.Singleton means one SocketRepository is shared by every lookup in the same Koin instance.
 */
@JvmField
val socketModule: Module = Module().also { module ->
    val factory = registerSingle(
        BeanDefinition(
            _q("_root_"),
            SocketRepository::class,
            null,
            ModuleDefinitions(22),
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val storageRepositoryModule: Module = Module().also { module ->
    val factory = registerSingle(
        BeanDefinition(
            _q("_root_"),
            HcStorageRepository::class,
            null,
            ModuleDefinitions(21),
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // binds adds DraftMessagesRepositoryI as a secondary type, so lookups of that interface return
    // this same singleton HcStorageRepository.
    KoinDefinition(module, factory).binds(arrayOf(DraftMessagesRepositoryI::class))
}

@JvmField
val interceptorModule: Module = Module().also { KoinModuleLambda(18).invoke(it) }

@JvmField
val networkModule: Module = Module().also { KoinModuleLambda(19).invoke(it) }

@JvmField
val uploadModule: Module = Module().also { module ->
    val factory = registerSingle(
        BeanDefinition(
            _q("_root_"),
            UploadWarden::class,
            null,
            ModuleDefinitions(17),
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val useCaseModule: Module = Module().also { KoinModuleLambda(20).invoke(it) }

/**
 * Kind.Factory means every get builds a new PreChatDelegateImpl, so no two consumers share one.
 */
@JvmField
val preChatModule: Module = Module().also { module ->
    val factory = registerFactory(
        BeanDefinition(
            _q("_root_"),
            PreChatDelegateImpl::class,
            null,
            DefinitionFactory(11),
            Kind.Factory,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val knowledgeBaseModule: Module = Module().also { KoinModuleLambda(22).invoke(it) }

@JvmField
val knowledgeBaseCategoriesModule: Module = Module().also { KoinModuleLambda(23).invoke(it) }

@JvmField
val chatModule: Module = Module().also { KoinModuleLambda(24).invoke(it) }

/**
 * Registered under the "customer" qualifier, so a lookup without that qualifier does not find this
 * definition.
 */
@JvmField
val notificationsModule: Module = Module().also { module ->
    val factory = registerFactory(
        BeanDefinition(
            _q("_root_"),
            HcNotificationsHelper::class,
            StringQualifier("customer"),
            ModuleDefinitions(24),
            Kind.Factory,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val loggerModule: Module = Module().also { module ->
    val factory = registerSingle(
        BeanDefinition(
            _q("_root_"),
            HcLogger::class,
            null,
            MapperLambda(22),
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val chatDetailsModule: Module = Module().also { module ->
    module.includes(knowledgeBaseModule)
    val factory = registerFactory(
        BeanDefinition(
            _q("_root_"),
            MetricsDelegateImpl::class,
            null,
            ModuleDefinitions(23),
            Kind.Factory,
            emptyList()
        ),
        module
    )
    KoinDefinition(module, factory)
}

@JvmField
val viewModelModule: Module = Module().also { KoinModuleLambda(25).invoke(it) }
