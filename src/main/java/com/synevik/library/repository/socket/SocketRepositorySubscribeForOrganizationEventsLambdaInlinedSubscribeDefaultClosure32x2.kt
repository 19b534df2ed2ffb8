/*
 * A listener for an organization event whose first argument is parsed as JSON into SSettings. A
 * non-null chatEnabled flag is copied into the in-memory repository's isChatsEnabled. A TeamOnline
 * event carrying the settings is emitted after that, so the flag is stored before the event goes
 * out. With no arguments, the listener only logs.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class SocketRepositorySubscribeForOrganizationEventsLambdaInlinedSubscribeDefaultClosure32x2(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            messageString?.let { message ->
                val settings = repository.gson.fromJson(message, OrgTeamOnlineTypeToken().type) as SSettings
                val inMemoryRepository = owner.inMemoryRepository
                // A null chatEnabled leaves the stored value unchanged.
                settings.chatEnabled?.let { inMemoryRepository.isChatsEnabled = it }
                owner.emitEvent(SocketRepository.SocketEvent.TeamOnline(settings))
            }
        }
    }

}
