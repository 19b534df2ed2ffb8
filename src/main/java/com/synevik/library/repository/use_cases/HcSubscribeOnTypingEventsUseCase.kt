/*
 * Subscribes the repository's socket to typing events for one chat. subscribeTypingEvents checks
 * the connection and chat id, then adds the event to the shared realtime status flow. It emits a
 * subscribe message only for topics not yet in the repository's subscribed set and replaces any
 * existing listener with a fresh closure. Finally it logs the connection state.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.socket.SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure
import com.synevik.library.utils.constants.isValidChatId
import com.synevik.library.ui.models.socket.HcSocketEvent
import com.synevik.library.utils.logger.HcLogger

import kotlinx.coroutines.flow.update

internal class HcSubscribeOnTypingEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase {

    fun subscribeTypingEvents(chatId: Int) {
        // These locals reference state held by socketRepository, so updates made through them
        // change the repository's own flow and set.
        val socketStatus = socketRepository.mutableRealtimeEventStatus
        val subscribedTopics = socketRepository.subscribedEventSet
        val logger = socketRepository.logger
        val domain = socketRepository.domain

        // Проверяем, что сокет подключен
        if (!socketRepository.updateConnectionState(socketRepository.serviceSocket)) return
        // Проверяем, что ID чата является валидным
        if (!chatId.isValidChatId()) return

        // подписываемся на получение typing событий для чата
        socketRepository.serviceSocket?.let { socket ->
            val event = "typingInsight[$domain][$chatId]"

            // The copy keeps the other status fields, re-checks isConnected against this socket
            // and appends the event to events.
            socketStatus.update {
                it.copy(
                    isConnected = socketRepository.updateConnectionState(socket),
                    events = (it.events + HcSocketEvent(event)),
                )
            }

            val data = socketRepository.buildEventJson(event)

            // Removing existing listeners first keeps a single handler per event when the method
            // runs again for the same chat.
            if (socket.hasListeners(event)) socket.off(event)

            // The subscribe emit happens once per event name while it stays in subscribedEventSet,
            // but the listener is re-attached on every call.
            if (!subscribedTopics.contains(event)) {
                socket.emit("subscribe", data)
                subscribedTopics.add(event)
            }

            HcLogger.requireMessage("subscribe: $event with data: $data")

            socket.on(
                event,
                SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure(socketRepository, event, socketRepository)
            )
        }

        logger.debug("HCSocketRepository", "Subscribed on typing events: $chatId")

        // isInitialized is true only when both user and organization subscriptions are true, read
        // from the flow at logging time.
        logger.debug(
            "HCSocketRepository", """
            |- isConnected: ${socketRepository.updateConnectionState(socketRepository.serviceSocket)}
            |- isInitialized: ${with(socketStatus.value) { isUserEventsSubscribed && isOrganizationEventsSubscribed }}
            |- isUserEventsSubscribed: ${socketStatus.value.isUserEventsSubscribed}
            |- isOrganizationEventsSubscribed: ${socketStatus.value.isOrganizationEventsSubscribed}
            |
            """.trimMargin()
        )
    }
}
