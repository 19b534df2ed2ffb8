/*
 * A listener that parses the first event argument into SUserChanged and records that user's online
 * state in the in-memory repository, keyed by id. It then emits an AgentOnline event carrying the
 * parsed change. Unlike the settings listener, it does all of this inside call() and launches no
 * coroutine.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class SocketRepositorySubscribeForOrganizationEventsLambdaInlinedSubscribeDefaultClosure32x4(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            // The raw text is logged before parsing, so the payload is recorded even if Gson fails
            // on it.
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            messageString?.let { message ->
                val changed = repository.gson.fromJson(message, OrgUserChangedTypeToken().type) as SUserChanged
                val inMemoryRepository = owner.inMemoryRepository
                inMemoryRepository.setUserOnline(changed.id, changed.online)
                owner.emitEvent(SocketRepository.SocketEvent.AgentOnline(changed))
            }
        }
    }

}
