/*
 * A listener that turns the first event argument into an NMessage, using the repository's Gson
 * with NewMessageTypeToken. It emits the result as a NewMessage socket event on owner. Parsing and
 * emitting happen directly inside call(), and with no arguments only a failure line is logged.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class SocketRepositorySubscribeOnUserRequiredEventsLambdaInlinedSubscribeDefaultClosure27x10(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            messageString?.let { message ->
                val nMessage = repository.gson.fromJson(message, NewMessageTypeToken().type) as NMessage
                owner.emitEvent(SocketRepository.SocketEvent.NewMessage(nMessage))
            }
        }
    }

}
