package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class MessageDeletedListener(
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
        val data = owner.gson.fromJson<MessagesSocketDeleted>(
            messageJson, MessageDeletedTypeToken().type
        )
        val event = SocketRepository.SocketEvent.MessageDeleted(data)
        target.emitEvent(event)
    }
}
