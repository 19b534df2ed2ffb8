package com.synevik.library.repository.socket

import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class IgnoredChatListener(
    private val owner: SocketRepository,
    private val logTag: String
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        if (args.isEmpty()) {
            HcLogger.requireMessage("$logTag: can't retrieve message")
            return
        }
        val messageJson = args[0].toString()
        HcLogger.requireMessage("$logTag: $messageJson")
        // The payload is parsed but not used any further
        owner.gson.fromJson<Any>(
            messageJson, IgnoredChatTypeToken().type
        )
    }
}
