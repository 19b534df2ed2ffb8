package com.synevik.library.repository.socket

import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.update

internal class SocketStateListener(
    private val repository: SocketRepository,
    private val eventKind: Int
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        when (eventKind) {
            0 -> {
                repository.logger.debug("HCSocketRepository", "SyneVik socket connected")
                with (repository) {
                    emitEvent(SocketRepository.SocketEvent.Connected)
                    mutableRealtimeEventStatus.update { it.copy(isConnected = true) }
                    subscribeToRealtimeEvents()
                }
            }
            1 -> {
                repository.logger.debug("HCSocketRepository", "SyneVik socket reconnected")
                with (repository) {
                    emitEvent(SocketRepository.SocketEvent.Connecting)
                }
            }
            2 -> {
                with (repository) {
                    emitEvent(SocketRepository.SocketEvent.Disconnected)
                    logger.warn("HCSocketRepository", "messaging connect error ${args.toList()}")
                }
            }
            else -> {
                with (repository) {
                    emitEvent(SocketRepository.SocketEvent.Disconnected)
                    mutableRealtimeEventStatus.update { it.copy(isConnected = false) }
                    logger.debug("HCSocketRepository", "SyneVik socket disconnected")
                }
            }
        }
    }
}
