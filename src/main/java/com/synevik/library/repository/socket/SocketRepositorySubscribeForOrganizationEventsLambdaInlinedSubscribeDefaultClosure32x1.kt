/*
 * A socket emitter listener that treats an event's first argument as JSON and parses it into
 * SSettings with the repository's Gson and an OrgSettingsTypeToken. It then hands the settings to
 * teamEnabledAction inside a coroutine launched on owner. An empty argument list is only logged.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch

internal class SocketRepositorySubscribeForOrganizationEventsLambdaInlinedSubscribeDefaultClosure32x1(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) {
            HcLogger.requireMessage("$eventName: can't retrieve message")
        } else {
            // Only args[0] is read, and any extra arguments are ignored.
            val settingsText = args[0].toString()
            HcLogger.requireMessage("$eventName: $settingsText")
            settingsText?.let { settingsString ->
                val settings = repository.gson.fromJson(settingsString, OrgSettingsTypeToken().type) as SSettings
                owner.launch {
                    owner.teamEnabledAction(settings)
                }
            }

        }
    }

}
