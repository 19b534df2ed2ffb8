/*
 * A suspending block that, when run in a coroutine scope, sets up SyneVik chat with whatever
 * credentials the given Compose state holds at that moment.
 */
package com.app.foodmandu.mvpArch.feature.more

import android.content.Context
import androidx.compose.runtime.State
import com.app.foodmandu.feature.bottomNav.home.SynevikInitializerUtil
import com.app.foodmandu.model.SyneVikCredentials
import kotlinx.coroutines.CoroutineScope

internal class MoreScreenMoreScreenClosure1x1(
    private val syneVikCredentials: State<SyneVikCredentials?>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per run; while it is still null, nothing is configured.
        syneVikCredentials.value?.let { credentials ->
            SynevikInitializerUtil.configureSyneVikChat(context, credentials)
        }
    }
}
