package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.socket.SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure
import com.synevik.library.utils.constants.isValidChatId
import com.synevik.library.utils.logger.HcLogger

import kotlinx.coroutines.flow.update

internal class HcSubscribeOnTypingEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase {

    fun subscribeTypingEvents(chatId: Int) {
        val _socketStatus = socketRepository._socketStatus
        val subscribedTopics = socketRepository.subscribedTopics
        val logger = socketRepository.logger
        val domain = socketRepository.domain

        // Проверяем, что сокет подключен
        if (!socketRepository.updateConnectionState(socketRepository.socket)) return
        // Проверяем, что ID чата является валидным
        if (!isValidChatId(chatId)) return

        // подписываемся на получение typing событий для чата
        socketRepository.socket?.let { socket ->
            val event = "typingInsight[$domain][$chatId]"

            _socketStatus.update {
                it.copy(
                    isConnected = socketRepository.updateConnectionState(socket),
                    events = (it.events + event),
                )
            }

            val data = socketRepository.buildEventJson(event)

            if (socket.hasListeners(event)) socket.c(event)

            if (!subscribedTopics.contains(event)) {
                socket.emit("subscribe", data)
                subscribedTopics.add(event)
            }

            HcLogger.requireMessage("subscribe: $event with data: $data")

            socket.e(
                event,
                SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure(socketRepository, event, socketRepository)
            )
        }

        logger.debug("HCSocketRepository", "Subscribed on typing events: $chatId")

        logger.debug(
            "HCSocketRepository", """
            |- isConnected: ${socketRepository.updateConnectionState(socketRepository.socket)}
            |- isInitialized: ${_socketStatus.value.isInitialized}
            |- isUserEventsSubscribed: ${_socketStatus.value.isUserEventsSubscribed}
            |- isOrganizationEventsSubscribed: ${_socketStatus.value.isOrganizationEventsSubscribed}
            |
            """.trimMargin()
        )
    }
}
