package com.synevik.library.repository.socket

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class NewMessageListener(
    private val owner: SocketRepository,
    private val logTag: String,
    private val target: SocketRepository
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        if (args.isEmpty()) {
            HcLogger.requireMessage("$logTag: can't retrieve message")
            return
        }
        val messageJson = args[0].toString()
        HcLogger.requireMessage("$logTag: $messageJson")
        val message = owner.gson.fromJson<NMessage>(
            messageJson, NewMessageTypeToken().type
        )
        val event = SocketRepository.SocketEvent.NewMessage(message)
        target.emitEvent(event)
    }
}
