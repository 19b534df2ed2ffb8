/*
 * A suspending function object that, when invoked, emits its one stored SocketEvent into the
 * repository's mutableSocketEventsState. It ignores the scope argument.
 */
package com.synevik.library.repository.socket

import kotlinx.coroutines.CoroutineScope

internal class SocketRepositoryEmitEventClosure(
    private val repository: SocketRepository,
    private val action: SocketRepository.SocketEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutableSocketEventsState.emit(action)
    }
}
