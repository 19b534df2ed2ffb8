/*
 * Returns the socket repository's events as a plain Flow for callers to collect.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.flow.Flow

internal class HcObserveSocketEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase {

    operator fun invoke(): Flow<SocketRepository.SocketEvent> = socketRepository.socketEventsState
}
