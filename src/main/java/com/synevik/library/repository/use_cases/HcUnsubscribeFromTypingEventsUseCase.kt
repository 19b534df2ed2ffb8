/*
 * Holds the socket repository behind the UseCase marker; it declares no methods.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcUnsubscribeFromTypingEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase
