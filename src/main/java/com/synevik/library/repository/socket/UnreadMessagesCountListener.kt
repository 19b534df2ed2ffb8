package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class UnreadMessagesCountListener(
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
        val data = owner.gson.fromJson<SUnreadMessagesCount>(
            messageJson, UnreadMessagesCountTypeToken().type
        )
        if (target.inMemoryRepository.currentChatIdFlow.value != data.chatId) {
            target.inMemoryRepository.setUnreadSource(1)
            target.emitEvent(SocketRepository.SocketEvent.ChatMessagesUnreadChanged(data))
        } else Unit
    }
}
