/*
 * Sends a "typing" event over the service socket as a JSON object holding the chat id, a nested
 * object with the user's id and name, and the current text.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.models.chat.HcUserModel
import org.json.JSONObject

internal class HcEmitTypingEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase {

    /** Tells the agents that [user] is typing [text] in chat [chatId]. */
    fun execute(chatId: Int, user: HcUserModel, text: String) {
        // When serviceSocket is null, the call is skipped and the event is dropped with no error.
        socketRepository.serviceSocket?.emit(
            "typing",
            JSONObject(mapOf("chat" to chatId, "user" to JSONObject(mapOf("id" to user.id, "name" to user.name)), "text" to text))
        )
    }
}
