/*
 * Returns the socket status's current value only, as a snapshot that does not follow later
 * changes.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcObserveSocketStatusUseCase(
    private val socketRepository: SocketRepository
) : UseCase {

    /** The socket's current status. */
    operator fun invoke() = socketRepository.realtimeEventStatus.value
}
