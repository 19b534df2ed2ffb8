package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class UnreadChatsCountListener(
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
        val data = owner.gson.fromJson<SUnreadChatsCount>(
            messageJson, UnreadChatsCountTypeToken().type
        )
        if (data.count == 0) {
            target.inMemoryRepository.setUnreadSource(0)
            target.emitEvent(SocketRepository.SocketEvent.ChatsUnreadChanged(data))
        } else Unit
    }
}
