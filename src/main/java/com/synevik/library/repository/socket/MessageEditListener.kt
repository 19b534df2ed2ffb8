/*
 * Parses a message-edit socket payload into MessageSocketEdit with the owner's Gson, then routes
 * it by its read flag. Unread edits become MessageChanged events, and read ones go to the target's
 * readMessagesHandler.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class MessageEditListener(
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
        val message = owner.gson.fromJson<MessageSocketEdit>(
            messageJson, MessageEditTypeToken().type
        )

        val isRead = message.isRead
        // A read message emits no MessageChanged event. Its chat id and message id are passed to
        // readMessagesHandler.add instead.
        if (!isRead) {
            val event = SocketRepository.SocketEvent.MessageChanged(message)
            target.emitEvent(event)
        } else target.readMessagesHandler.add(message.chatId, message.id)
    }
}
