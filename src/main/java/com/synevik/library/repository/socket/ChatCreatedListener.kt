package com.synevik.library.repository.socket

import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class ChatCreatedListener(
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
        val chat = owner.gson.fromJson<NChatData>(
            messageJson, ChatCreatedTypeToken().type
        )
        val event = SocketRepository.SocketEvent.GotNewChat(chat)
        target.emitEvent(event)
    }
}
