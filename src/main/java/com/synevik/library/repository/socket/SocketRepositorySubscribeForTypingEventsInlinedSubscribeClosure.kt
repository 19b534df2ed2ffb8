/*
 * Socket listener for typing messages. It logs the payload and parses it as a JSON object; only if
 * that object has a "user" key is it deserialized into SocketTyping. A TypingMessage event is
 * emitted for a non-null customer whose id differs from the owner's userId, so the owner's own
 * typing is skipped.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.repository.models.socket.SocketTyping
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            val jsonTree = JsonParser.parseString(messageString)
            // Gson's asJsonObject throws if the payload is not a JSON object, for example an
            // array.
            val json = jsonTree.asJsonObject
            val typingJson = if (json.has("user")) json.toString() else null
            typingJson?.let { message ->
                val typing = repository.gson.fromJson(message, SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure1x1().type) as SocketTyping
                val customer = typing.customer
                if (customer != null && customer.id != owner.userId) owner.emitEvent(SocketRepository.SocketEvent.TypingMessage(customer))
            }
        }
    }

}
