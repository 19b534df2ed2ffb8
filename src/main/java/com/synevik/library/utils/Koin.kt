package com.synevik.library.utils

import org.koin.core.Koin
import org.koin.core.KoinApplication

/** The SDK's own Koin, apart from any the host app starts; [com.synevik.library.core.SyneVik] starts it. */
internal object SdkKoin {
    @Volatile
    var application: KoinApplication? = null
}

/** The SDK's Koin; fails if SyneVik has not been initialized. */
fun koinApp(): Koin = SdkKoin.application?.koin
    ?: throw IllegalStateException("SyneVik is not initialized")

/** The SDK's settings: what the SDK allows and logs. */
@JvmField
val config = Config()
